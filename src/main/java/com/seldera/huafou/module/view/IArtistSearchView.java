package com.seldera.huafou.module.view;

import com.cynetix.core.base.view.IBaseView;
import com.seldera.huafou.module.pojo.ArtistPoJo;
import com.seldera.huafou.module.pojo.ListPoJo;

/**
 * Artist search results of the older API.
 */
public interface IArtistSearchView extends IBaseView {
    /**
     * Carries success and message alongside the page, in the older API's style.
     */
    void getHotArtistListRst(boolean success, String message, ListPoJo<ArtistPoJo> data);
}
