/*
 * Shows paged article search results in a refreshable list. beforeCreate points the inherited list
 * machinery at the shared HTTP helper and the article endpoint and sets the empty-state image and
 * text; afterCreate attaches an article adapter. Each request starts from
 * LUtil.getLoginRequestMap(false) and adds the inherited keyword, page size and page index.
 */
package com.quaranex.www.tianxingjian.main.information.fragment;

import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.fragment.RefreshListFragment;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.information.adapter.ArticleListAdapter;
import com.quaranex.www.tianxingjian.main.information.entity.ArticleListVo;
import com.quaranex.www.tianxingjian.main.venue.utils.ParamsUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**文章搜索的界面
 *
 */

public class ArticleSearchFragment extends RefreshListFragment<ArticleListVo> {

    @Override
    protected HashMap<String, String> getRequestMap() {
        HashMap<String, String> map = LUtil.getLoginRequestMap(false);
        map.put("keyword", keyword);
        // Page size and index are numbers, so concatenating them with "" turns them into strings;
        // for example, page index 2 is sent as "2".
        map.put("pageSize", "" + pageSize);
        map.put("pageNum", "" + pageIndex);
        return map;
    }

    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }

    @Override
    public void afterCreate() {
        adapter=new ArticleListAdapter(getActivity());
        initAdapter(5, 2);
    }

    @Override
    public void beforeCreate() {
        okHttpActionHelper= MainHttpHelper.getInstance();
        servlet= ParamsUtils.article;
        emptyImageId=R.mipmap.bg_placeholder_empty_data;
        // The empty-state text comes from resources, so it follows the device language.
        emptyString=getResources().getString(R.string.empty_data);

    }

    @Override
    public void reloadData() {

    }
}
