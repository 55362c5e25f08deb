package cn.renvefen.activity.callback;

/**
 * Callback for completed async work: flag is success, s carries the result or error text.
 */
public interface OnInitOverListener
{
    public abstract void initOverInter(boolean flag, String s);
}
