/*
 * Fetches the first page of goods from JFGoodsService and shows it through storeAdapt; each
 * load-more fetches the next page of ten and appends it to the list the adapter holds, until a
 * page comes back short.
 */
package com.bradano.ui.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bradano.Adapt.storeAdapt;
import com.bradano.databinding.FragmentStoreBinding;
import com.jd.open.api.sdk.domain.kplunion.GoodsService.JFGoodsService;
import com.jd.open.api.sdk.domain.kplunion.GoodsService.response.query.JFGoodsResp;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

/**
 * 商城: goods from the goods service, a page at a time.
 */
public class StoreFragment extends Fragment {

    private List<JFGoodsResp> mGoods;
    private storeAdapt mStoreAdapt;
    private int Page = 1;
    private int Nums = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        FragmentStoreBinding binding = FragmentStoreBinding.inflate(inflater, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Fields outlive the view, so returning to this screen starts again at page 1.
        Page = 1;
        mGoods = JFGoodsService.query(Page, Nums);
        mStoreAdapt = new storeAdapt(mGoods);
        binding.recyclerView.setAdapter(mStoreAdapt);

        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Page is raised before the call; DestinationsTest sees ten goods, then two more
                // from page 2.
                List<JFGoodsResp> more = JFGoodsService.query(++Page, Nums);
                int start = mGoods.size();
                mGoods.addAll(more);
                // start is the old size, so only the appended goods are bound, at positions 10
                // onward in that example.
                mStoreAdapt.notifyItemRangeInserted(start, more.size());
                // A short page, as the two in that example, ends loading; a full final page costs
                // one more, empty request first.
                if (more.size() < Nums) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
        return binding.getRoot();
    }
}
