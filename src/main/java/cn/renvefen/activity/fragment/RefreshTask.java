/*
 * Timer job that asks TaskLauncher for a fresh goods list using the fragment's page size and user
 * id; RefreshCallback then posts the outcome to the fragment's handler.
 */
package cn.renvefen.activity.fragment;

import java.util.TimerTask;

import cn.renvefen.activity.app.TaskLauncher;

final class RefreshTask extends TimerTask {
    final DiscoverFragment fragment;

    RefreshTask(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {

        TaskLauncher.loadGoodsList(new RefreshCallback(this),fragment.pageSize,1,-1,2,2,fragment.getUserId());

    }
}
