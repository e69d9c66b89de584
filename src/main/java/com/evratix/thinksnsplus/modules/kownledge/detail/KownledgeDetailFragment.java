/*
 * Reuses the dynamic list for an item's comments. It passes a dynamic type and the item's id in
 * the arguments, and attaches the caller's listener for comment clicks.
 */
package com.evratix.thinksnsplus.modules.kownledge.detail;

import android.os.Bundle;

import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment;
import com.evratix.thinksnsplus.modules.shop.goods.detail.GoodsCommentDynamicFragment;

/**
 * The comments tab of a knowledge item: the dynamics that review bought knowledge.
 */
public class KownledgeDetailFragment extends DynamicFragment {

    /**
     * Shares the argument key of the goods comment page, so the id is stored under the key that
     * page also uses.
     */
    public static final String BUNDLE_KOWNLEDGE_ID = GoodsCommentDynamicFragment.BUNDLE_QA_GOODS_OR_KOWN_ID;

    public static KownledgeDetailFragment newInstance(long kownledgeId, DynamicFragment.OnCommentClickListener listener) {
        KownledgeDetailFragment fragment = new KownledgeDetailFragment();
        fragment.setOnCommentClickListener(listener);
        Bundle bundle = new Bundle();
        // The dynamic type selects knowledge comments for this list.
        bundle.putString(BUNDLE_DYNAMIC_TYPE, "knowledge_comment");
        bundle.putLong(BUNDLE_KOWNLEDGE_ID, kownledgeId);
        fragment.setArguments(bundle);
        return fragment;
    }
}
