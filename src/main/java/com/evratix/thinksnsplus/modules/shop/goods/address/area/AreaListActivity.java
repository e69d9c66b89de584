/*
 * A plain list screen that walks the bundled area tree: the presenter loads the top level, and
 * each tap writes the tapped name into the address at the current level, then either shows that
 * entry's children or returns the address as the result. mLevel tracks the level shown and
 * mLastLevel the deepest level the caller wants. Unlike the other screens it injects itself in
 * onCreate, and it shows every message as a toast.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.area;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.shop.BaseAddressBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean;
import com.evratix.thinksnsplus.modules.shop.goods.address.add.AddGoodsAddressFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The provinces; a tap shows the province's cities, then the city's areas, down to the level
 * "bundle_current_level" (0 province, 1 city, 2 area). The address given, with the area chosen,
 * is the result.
 */
public class AreaListActivity extends AppCompatActivity implements AreaListContract.View, AdapterView.OnItemClickListener {

    /**
     * Set by the component in onCreate; setPresenter does nothing, so this field is the only
     * reference.
     */
    AreaListPresenter mPresenter;

    /**
     * The beans now shown, kept in the same order as the adapter's names, so a tap's position maps
     * back to its bean.
     */
    private final List<BaseAddressBean> mShown = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private GoodsAddressBean mAddress;
    /**
     * Level now shown, starting at 0 (provinces); it only ever goes up.
     */
    private int mLevel;
    /**
     * Deepest level to descend to, read from the extras.
     */
    private int mLastLevel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty bundle stands in when the intent has no extras, so the reads below still work.
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        mAddress = extras.getParcelable(AddGoodsAddressFragment.BUNDLE_GOODS_ADDRESS);
        if (mAddress == null) {
            mAddress = new GoodsAddressBean();
        }
        // Defaults to 2, the area level; with 1 the walk stops at the city, so a city tap returns
        // without showing areas.
        mLastLevel = extras.getInt("bundle_current_level", 2);
        setTitle(R.string.shopa_choose_area);
        ListView list = new ListView(this);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(this);
        setContentView(list);
        // Injection must come before getAreas, because mPresenter is null until the component sets
        // it.
        AreaListPresenterComponentImpl.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .areaListModule(new AreaListModule(this))
                .build()
                .inject(this);
        // The load is asynchronous; the list stays empty until showAreas is called.
        mPresenter.getAreas();
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showAreas(List<BaseAddressBean> areas) {
        // mShown and the adapter are both rebuilt from the same list, so they stay the same length
        // and order.
        mShown.clear();
        mShown.addAll(areas);
        mAdapter.clear();
        for (BaseAddressBean area : areas) {
            mAdapter.add(area.getName());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BaseAddressBean area = mShown.get(position);
        // Choosing a higher level clears the lower ones, so a new province never keeps an old city
        // or area.
        if (mLevel == 0) {
            mAddress.setProvince(area.getName());
            mAddress.setCity(null);
            mAddress.setCounty(null);
        } else if (mLevel == 1) {
            mAddress.setCity(area.getName());
            mAddress.setCounty(null);
        } else {
            mAddress.setCounty(area.getName());
        }
        // Descends only while below mLastLevel and the entry has children; an entry with no
        // children returns at once, e.g. a province with no cities at level 0 ends the pick with
        // city and area null.
        if (mLevel < mLastLevel && area.getChildren() != null && !area.getChildren().isEmpty()) {
            mLevel++;
            showAreas(area.getChildren());
            return;
        }
        // The whole address goes back under the same key the form uses, with the caller's other
        // fields kept.
        Bundle bundle = new Bundle();
        bundle.putParcelable(AddGoodsAddressFragment.BUNDLE_GOODS_ADDRESS, mAddress);
        setResult(RESULT_OK, new Intent().putExtras(bundle));
        finish();
    }

    /**
     * The presenter is set by the injector.
     */
    @Override
    public void setPresenter(AreaListContract.Presenter presenter) {
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSnackSuccessMessage(String message) {
        // Every message kind becomes a short toast; this screen has no snackbar.
        showMessage(message);
    }

    @Override
    public void showSnackErrorMessage(String message) {
        showMessage(message);
    }

    @Override
    public void showSnackLoadingMessage(String message) {
        showMessage(message);
    }

    /**
     * Nothing to dismiss, since toasts go away by themselves.
     */
    @Override
    public void dismissSnackBar() {
    }
}
