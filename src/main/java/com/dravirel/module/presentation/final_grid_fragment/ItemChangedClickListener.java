package com.dravirel.module.presentation.final_grid_fragment;

import androidx.recyclerview.widget.RecyclerView;

import app.search.ItemClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class ItemChangedClickListener implements ItemClickListener<Object> {

    public final PageObjectFragment fragment;
    public final Integer position;

    public ItemChangedClickListener(PageObjectFragment pageObjectFragment, Integer num) {
        this.fragment = pageObjectFragment;
        this.position = num;
    }

    @Override // app.search.ItemClickListener
    public final void click(Object item) {
        RecyclerView.Adapter<?> adapter = this.fragment.adapter;
        Intrinsics.checkNotNull(adapter);
        Integer num = this.position;
        Intrinsics.checkNotNull(num);
        adapter.notifyItemChanged(num.intValue());
    }
}
