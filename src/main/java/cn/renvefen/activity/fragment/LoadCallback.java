/*
 * Turns the outcome of the discover list's load into a handler message, msgCached on success and
 * msgLoadFail otherwise, so the list changes on the handler's thread; the tag argument is ignored.
 */
package cn.renvefen.activity.fragment;

import cn.renvefen.activity.callback.OnInitOverListener;

final class LoadCallback implements OnInitOverListener {
    final DiscoverFragment fragment;

    LoadCallback(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void initOverInter(boolean isSuccess, String tag) {

        if(isSuccess){
            //缓存数据
            fragment.handler.sendEmptyMessage(fragment.msgCached);
        }else{
            fragment.handler.sendEmptyMessage(fragment.msgLoadFail);
        }
    }
}
