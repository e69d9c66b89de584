/*
 * Parses the bundled area asset into a list of entries on a background thread and hands it to the
 * view on the main thread; an error shows its message instead. The subscription is registered
 * through addSubscribe.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.area;

import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.beans.shop.BaseAddressBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Reads the area tree that ships with the app (assets/area.json).
 */
public class AreaListPresenter extends AppBasePresenter<AreaListContract.View> implements AreaListContract.Presenter {

    public AreaListPresenter(AreaListContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getAreas() {
        // fromCallable defers the read until subscription, and subscribeOn puts it on the io
        // scheduler, so the asset parse stays off the main thread.
        addSubscribe(Observable.fromCallable(() -> {
            // try-with-resources closes the reader even when parsing throws; the exception then
            // reaches the error handler below.
            try (Reader reader = new InputStreamReader(mContext.getAssets().open("area.json"), "UTF-8")) {
                return new Gson().<List<BaseAddressBean>>fromJson(reader, new TypeToken<List<BaseAddressBean>>() {
                }.getType());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(mRootView::showAreas, throwable -> mRootView.showMessage(throwable.getMessage())));
    }
}
