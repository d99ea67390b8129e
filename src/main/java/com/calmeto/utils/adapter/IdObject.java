package com.calmeto.utils.adapter;

// An item with a stable id, used by QuickAdapter.getItemId.
public interface IdObject {
    long getId();
}
