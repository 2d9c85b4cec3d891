/*
 * Callback pair for a delete prompt, one for cancel and one for confirm.
 */
package com.torvedor.urview.Listener;

public interface DeleteListener extends BaseListener {
    public void cancelDelete();
    public void sureDelete();
}
