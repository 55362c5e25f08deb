package cn.renvefen.activity.callback;

/**
 * Callback for completed async work: flag is success, result carries the answer or the error text.
 */
public interface OnInitOverListener
{
    public abstract void initOverInter(boolean flag, String result);
}
