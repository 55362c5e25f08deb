/*
 * Maps the profile save result to message 0 on success or 1 on failure for SelfEditSaveHandler;
 * the message text is not passed on.
 */
package cn.renvefen.activity.aboutmeact;

import cn.renvefen.activity.callback.OnInitOverListener;

final class SelfEditResultCallback
    implements OnInitOverListener
{
    final SelfEditAct selfEdit;
    
    SelfEditResultCallback(SelfEditAct act)
    {
    	selfEdit = act;
    }

    @Override
    public final void initOverInter(boolean success, String msg) {
    	if(success){
    		selfEdit.handler.sendEmptyMessage(0);
    	}else{
    		selfEdit.handler.sendEmptyMessage(1);
    	}
    	
	}
    
}
