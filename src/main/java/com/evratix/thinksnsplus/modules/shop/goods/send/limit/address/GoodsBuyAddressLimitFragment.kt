/*
 * Lets the user pick regions from two three-column grids, one of all regions and one of chosen
 * ones, and returns the choice to the calling activity. onCreate takes a SendGoodsDataBean from
 * the arguments. initView builds both grids on the two name lists, and initData loads the region
 * names from a bundled area.json off the main thread. Tapping a name moves it to the other grid.
 * The confirm button writes the chosen names back into the bean and sets it as the activity
 * result.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.limit.address

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.google.gson.Gson
import com.evratix.baseproject.base.TSFragment
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.recycleviewdecoration.CircleGridDecoration
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.BaseAddressBean
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean
import com.evratix.thinksnsplus.modules.shop.goods.send.SendGoodsPresenter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import kotlinx.android.synthetic.main.fragment_goods_buy_limit_address.*
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.io.BufferedReader
import java.io.InputStreamReader

class GoodsBuyAddressLimitFragment : TSFragment<SendGoodsPresenter>() {

    /**
     * Read from the arguments under "bundle_goods_bean_data". Its remote_areas fills the chosen
     * grid and receives the final choice.
     */
    private lateinit var mSendGoodsBean:SendGoodsDataBean
    private lateinit var mAllAdapter: GoodsBuyAddressLimitAdapter
    private lateinit var mChoosedAdapter: GoodsBuyAddressLimitAdapter
    /**
     * Names shown in the chosen grid, already passed through praseAddressName.
     */
    private var mChoosedAddressDatas = ArrayList<String>()
    /**
     * Names still available to choose. A name never sits in both lists after a load, because
     * praseAllAddressData skips chosen names.
     */
    private var mAllAddressDatas = ArrayList<String>()

    companion object {
        fun initFragment(bundle: Bundle?): GoodsBuyAddressLimitFragment {
            val fragment = GoodsBuyAddressLimitFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * A new manager is made for each call because one LayoutManager cannot be attached to two
     * RecyclerViews.
     */
    private fun getAddressLayoutManager()  = GridLayoutManager(mActivity, 3)

    private fun getAddressItemDecoration() = CircleGridDecoration(ConvertUtils.dp2px(mActivity, 8f), ConvertUtils.dp2px(mActivity, 16f), false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opening the fragment without arguments fails at once, so initFragment must get a
        // non-null bundle that holds the bean.
        val bundle = arguments ?: throw IllegalArgumentException("params not right!!!")
        mSendGoodsBean = bundle.getParcelable<Parcelable>("bundle_goods_bean_data")as SendGoodsDataBean
    }

    override fun setCenterTitle(): String =getString(R.string.limit_goods_address)

    override fun getBodyLayoutId(): Int = R.layout.fragment_goods_buy_limit_address

    override fun setRightTitle(): String = getString(R.string.determine)

    override fun setRightClick() {
        // An empty choice is stored as null rather than an empty list. Otherwise the field list
        // itself is stored in the bean.
        mSendGoodsBean.remote_areas = if (mChoosedAddressDatas.isEmpty())null else mChoosedAddressDatas
        // The launching intent is reused, so the caller reads the bean back under the same key it
        // sent.
        val intent = mActivity.intent
        val bundle = Bundle()
        bundle.putParcelable("bundle_goods_bean_data",mSendGoodsBean)
        intent.putExtras(bundle)
        mActivity.setResult(Activity.RESULT_OK,intent)
        mActivity.finish()
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        initAllAddressList()
        initChoosedAddressList()
    }

    private fun initChoosedAddressList() {
        mChoosedAdapter = GoodsBuyAddressLimitAdapter(context!!,mChoosedAddressDatas,R.color.colorW3)
        rv_choosed_address.adapter = mChoosedAdapter
        rv_choosed_address.layoutManager = getAddressLayoutManager()
        rv_choosed_address.addItemDecoration(getAddressItemDecoration())
        mChoosedAdapter.setOnItemClickListener(object :MultiItemTypeAdapter.OnItemClickListener{
            override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int): Boolean = false

            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                // The name is read before removeItem shifts the positions. Returning names go to
                // index 0, so they show first in the all-regions grid.
                mAllAdapter.addItem(mChoosedAddressDatas[position],0)
                mChoosedAdapter.removeItem(position)
                checkChooseDataIsempty()
            }

        })
    }

    /**
     * Hides the chosen header and its divider line while nothing is chosen, and shows them again
     * after the first pick.
     */
    private fun checkChooseDataIsempty(){
        if (mChoosedAddressDatas.isEmpty()){
            tv_choosed_address.visibility = View.GONE
            v_goods_limit_address_line.visibility = View.GONE
        }else{
            tv_choosed_address.visibility = View.VISIBLE
            v_goods_limit_address_line.visibility = View.VISIBLE
        }
    }

    private fun initAllAddressList() {
        mAllAdapter = GoodsBuyAddressLimitAdapter(context!!,mAllAddressDatas)
        rv_all_address.adapter = mAllAdapter
        rv_all_address.layoutManager = getAddressLayoutManager()
        rv_all_address.addItemDecoration(getAddressItemDecoration())
        mAllAdapter.setOnItemClickListener(object :MultiItemTypeAdapter.OnItemClickListener{
            override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int): Boolean = false

            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                // Chosen names are appended, so the chosen grid keeps the order of taps.
                mChoosedAdapter.addItem(mAllAddressDatas[position])
                mAllAdapter.removeItem(position)
                checkChooseDataIsempty()
            }

        })
    }

    /**
     * The load's subscriber uses both adapters, so initView must already have created them.
     */
    override fun initData() {
        super.initData()
        getLocalAreaData()
    }

    /**
     * 获取本地文件的地区数据
     */
    fun getLocalAreaData(){
        // The file read and the JSON parse run on the io scheduler. The list rebuild and the
        // adapter refresh go back to the main thread.
        Observable.just("area.json").observeOn(Schedulers.io())
                .map {
                    // If context is null here, the exception goes to the error callback and a
                    // snackbar is shown.
                    val areaInputStreamReader = BufferedReader(InputStreamReader(context!!.assets.open(it)))
                    val areas = Gson().fromJson<List<BaseAddressBean>>(areaInputStreamReader, AreaListTypeToken().type)
                    areas
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The chosen list is rebuilt first because praseAllAddressData leaves out
                    // every name already in it.
                    mChoosedAddressDatas.clear()
                    mChoosedAddressDatas.addAll(getCurrenChooseAddressBean())
                    mAllAddressDatas.clear()
                    mAllAddressDatas.addAll(praseAllAddressData(it))
                    mAllAdapter.notifyDataSetChanged()
                    mChoosedAdapter.notifyDataSetChanged()
                    checkChooseDataIsempty()
                }, {
                    showSnackErrorMessage("解析本地地区文件错误！")
                })

    }

    /**
     * Applies praseAddressName to each stored remote area. A null remote_areas gives an empty
     * list.
     */
    private fun getCurrenChooseAddressBean() = ArrayList<String>().apply {
            if (mSendGoodsBean.remote_areas!=null){
                for (name in mSendGoodsBean.remote_areas){
                    val parseName = praseAddressName(name)
                    if (!mChoosedAddressDatas.contains(parseName)){
                        add(parseName)
                    }
                }
            }
    }

    /**
     * For example, if "广东" is chosen, the bean named "广东省" becomes "广东" and is left out of the
     * list.
     */
    private fun praseAllAddressData(areas: List<BaseAddressBean>) = ArrayList<String>().apply {
        for (area in areas){
            val parseName = praseAddressName(area.name)
            if (!mChoosedAddressDatas.contains(parseName)){
                add(parseName)
            }
        }
    }


    /**
     * The specific autonomous-region suffixes must be removed before the plain "自治区". "广西壮族自治区"
     * becomes "广西", but in the reverse order it would become "广西壮族". Note that "省" and "市" are
     * removed wherever they occur, not only at the end, so "北京市" becomes "北京".
     */
    private fun praseAddressName(areaName:String) = areaName.replace("省", "")
            .replace("市", "")
            .replace("壮族自治区", "")
            .replace("回族自治区", "")
            .replace("维吾尔自治区", "")
            .replace("自治区", "")
}
