/*
 * Binds each GoodsBean to a goods row, showing stage number, name, price, remaining count and a
 * progress bar of participants against price. Each row's cart icon is wired to an
 * AddToCartListener for that goods. setAnim plays the fly-to-cart effect: it adds the given view
 * to a fresh transparent overlay on the window's decor view, places it at the start coordinates
 * and animates it toward the fragment's cart icon. The adapter shares state with AllGoodsFragment
 * by writing selectedGoods and animLayout and by reading shoppingCartView.
 */
package cn.renvefen.activity.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.renvefen.activity.R;
import cn.renvefen.activity.bean.GoodsBean;
import cn.renvefen.activity.util.UrlCodec;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Adapter that renders goods cards and triggers add-to-cart animations.
 */
public class AllGoodsListAdapter extends BaseAdapter {

    Context context;
    List<GoodsBean> goodsBeans;
    /**
     * Host fragment whose fields the adapter reads and writes. It must still have its view and
     * activity when setAnim runs.
     */
    final AllGoodsFragment fragment;

    /**
     * Stores the host fragment and source goods list.
     *
     * @param fragment hosting fragment
     * @param context rendering context
     * @param goodsBeans goods list being rendered
     */
    public AllGoodsListAdapter(AllGoodsFragment fragment, Context context, List goodsBeans) {
        super();
        this.fragment = fragment;
        this.context = context;
        // The list is kept by reference, so changes to it show after notifyDataSetChanged.
        this.goodsBeans = goodsBeans;
    }

    @Override
    public int getCount() {
        return goodsBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return goodsBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsViewHolder holder = new GoodsViewHolder(this);

        // Rows are inflated and their child views looked up once, then reused through the tag on
        // recycled views.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.allgoodscell, null);
            holder = new GoodsViewHolder(this);
            holder.joinedText = (TextView) convertView
                    .findViewById(R.id.alreadyjoin);
            holder.nameText = (TextView) convertView
                    .findViewById(R.id.good_name);
            holder.goodsImage = (ImageView) convertView
                    .findViewById(R.id.goods_pic);
            holder.surplusText = (TextView) convertView.findViewById(R.id.surplus);
            holder.priceText = (TextView) convertView.findViewById(R.id.price);
            holder.totalText = (TextView) convertView.findViewById(R.id.total);
            holder.progressBar = (ProgressBar) convertView
                    .findViewById(R.id.all_goods_progress_bar);
            holder.cartImage = (ImageView) convertView
                    .findViewById(R.id.allgoodscart);
            convertView.setTag(holder);
        } else {
            holder = (GoodsViewHolder) convertView.getTag();
        }
        GoodsBean goodsBean = goodsBeans.get(position);
        // Updated on every bind, so it holds the goods of the row drawn most recently.
        fragment.selectedGoods = goodsBean;

        holder.joinedText.setText(goodsBean.getAlreadyJoin() + "");
        String goodStageNum = goodsBean.getGoodsStageNum();
        holder.nameText.setText("(第" + goodStageNum + "期" + ")"
                + goodsBean.getGoodName());
        int goods_total_price = goodsBean.getGoodPrice();
        holder.priceText.setText("价值：" + goods_total_price + "元");
        holder.surplusText.setText(goodsBean.getSurplus() + "");
        // The bar's maximum is the price and its progress is the join count, so a price of 5000
        // with 1200 joined fills 24%.
        holder.progressBar.setMax(goods_total_price);
        holder.progressBar.setProgress(goodsBean.getAlreadyJoin());
        holder.totalText.setText(goodsBean.getGoodPrice() + "");
        ImageLoader.getInstance().displayImage(UrlCodec.resolveAbsoluteUrl(goodsBean.getBaseUrl(), goodsBean.getGoodsImg()), holder.goodsImage);
        // A new listener on each bind ties a recycled row's cart icon to the goods now shown in
        // it.
        holder.cartImage.setOnClickListener(new AddToCartListener(
                this, goodsBean));
        return convertView;
    }

    // ============================================================
    // Add-to-cart animation helpers.
    // ============================================================

    final void setAnim(final View v, int[] startLocation) {
        // Each call builds a new overlay and replaces the fragment's reference to any earlier one.
        fragment.animLayout = null;
        fragment.animLayout = createAnimLayout();
        // v is added to the overlay before its layout params are set. addViewToAnimLayout then
        // gives it margins equal to the start point.
        fragment.animLayout.addView(v);
        final View view = addViewToAnimLayout(fragment.animLayout, v,
                startLocation);
        int[] endLocation = new int[2];// 存储动画结束位置的XY坐标
        // fragment.shoppingCartView 是购物车
        fragment.shoppingCartView.getLocationInWindow(endLocation);

        // 计算位移
        int endX = endLocation[0] - startLocation[0];// 动画位移的X坐标
        int endY = endLocation[1] - startLocation[1];// 动画位移的y坐标
        // Horizontal motion is linear while vertical motion accelerates, so the view travels along
        // a curve rather than a straight line.
        TranslateAnimation translateAnimationX = new TranslateAnimation(0,
                endX, 0, 0);
        translateAnimationX.setInterpolator(new LinearInterpolator());
        translateAnimationX.setRepeatCount(0);// 动画重复执行的次数
        translateAnimationX.setFillAfter(true);

        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0,
                endY);
        translateAnimationY.setInterpolator(new AccelerateInterpolator());
        translateAnimationY.setRepeatCount(0);// 动画重复执行的次数
        translateAnimationX.setFillAfter(true);

        // false keeps each animation's own interpolator instead of a shared one. setDuration on
        // the set applies 300 ms to both.
        AnimationSet set = new AnimationSet(false);
        set.setFillAfter(false);
        set.addAnimation(translateAnimationY);
        set.addAnimation(translateAnimationX);
        set.setDuration(300);// 动画的执行时间
        view.startAnimation(set);
        // 动画监听事件
        set.setAnimationListener(new CartAnimationListener(this, v));
    }

    // 把动画小图片添加到动画层
    private View addViewToAnimLayout(final ViewGroup vg, final View view,
                                     int[] location) {
        // The margins take effect because the overlay is a LinearLayout and these are LinearLayout
        // params, so the start point becomes the view's top-left corner.
        int x = location[0];
        int y = location[1];
        LayoutParams lp = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);

        return view;
    }

    // 创建动画层
    private ViewGroup createAnimLayout() {
        ViewGroup rootView = (ViewGroup) fragment.getActivity().getWindow()
                .getDecorView();
        LinearLayout animLayout = new LinearLayout(
                fragment.getActivity());
        LayoutParams lp = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setId(Integer.MAX_VALUE);
        animLayout.setBackgroundResource(android.R.color.transparent);
        // The overlay is attached straight to the decor view and fills it, so window coordinates
        // map to positions inside it.
        rootView.addView(animLayout);
        return animLayout;
    }


}
