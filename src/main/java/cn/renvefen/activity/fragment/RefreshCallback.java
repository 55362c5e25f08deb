package cn.renvefen.activity.fragment;

import cn.renvefen.activity.callback.OnInitOverListener;

final class RefreshCallback implements OnInitOverListener {
    final RefreshTask task;

    RefreshCallback(RefreshTask task) {
        this.task=task;

    }

    @Override
    public void initOverInter(boolean isSuccess, String tag) {
        if(isSuccess){
            // On success it posts msgTimerRefreshSuccess, which reloads the list from the cache. On
            // failure it posts msgTimerRefreshFail, which the handler never handles.
            task.fragment.handler.sendEmptyMessage(task.fragment.msgTimerRefreshSuccess);
        }else{
            task.fragment.handler.sendEmptyMessage(task.fragment.msgTimerRefreshFail);
        }
    }
}
