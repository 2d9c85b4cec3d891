/*
 * Callbacks for a preset list. presetPTZSet receives the adapter and the selected preset item;
 * presetPTZCall receives only a preset id.
 */
package com.torvedor.urview.Listener;

import androidx.recyclerview.widget.RecyclerView;

import com.torvedor.urview.bean.PresetList;

public interface PresetListener {
    public void presetPTZSet(RecyclerView.Adapter previewAdapter, PresetList previewSelectedPositionGroupItem);
    public void presetPTZCall(int preId);
}
