/*
 * Presenter for the organization dynamic list that reuses DynamicPresenter and passes its five
 * dependencies straight through. It overrides both the network and the cache request methods to
 * return at once, so neither loading path of the parent runs for this screen.
 */
package com.evratix.thinksnsplus.modules.organize.dynamic;

import com.evratix.thinksnsplus.data.source.a.AdvertRepository;
import com.evratix.thinksnsplus.data.source.a.DynamicDataSource;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.ReportRepositoryProvider;
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicContract;
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicPresenter;

import javax.inject.Inject;

public class OrgDynamicListPresenter extends DynamicPresenter {

    @Inject
    public OrgDynamicListPresenter(DynamicContract.View rootView, AdvertRepository advertRepository, DynamicDataSource dynamicRepository, BaseCircleRepository baseCircleRepository, ReportRepositoryProvider systemRepository) {
        super(rootView, advertRepository, dynamicRepository, baseCircleRepository, systemRepository);
    }

    /**
     * Both arguments are ignored, so first loads and load-more calls alike start no request here.
     */
    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        return;
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        return;
    }
}
