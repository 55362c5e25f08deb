/*
 * Base class for the buy-list tabs that supplies sample goods data through initData. The method
 * creates three goods beans with states 0, 1 and 2. It then fills the goodsBeans field with a
 * selection chosen by mode and returns that same list.
 */
package cn.renvefen.activity.fragment.myqiangdan;

import android.support.v4.app.Fragment;

import cn.renvefen.activity.bean.GoodsBean;

import java.util.ArrayList;
import java.util.List;

public class MyQiangDanBaseFragment extends Fragment {

    public List<GoodsBean> goodsBeans;

    /**
     * Each call replaces goodsBeans with a new list. Mode 0 gives nine entries cycling the third,
     * first and second beans, and because these repeat the same three objects, changing one entry
     * changes its repeats. Mode 1 gives only the first bean, mode 2 only the third, and any other
     * mode an empty list.
     */
    public List<GoodsBean> initData(int mode){
        goodsBeans = new ArrayList<GoodsBean>();

        GoodsBean firstgoodsBean = new GoodsBean();
        firstgoodsBean.setGoodName("goods名字商品名称");
        firstgoodsBean.setGoodPrice(1500);
        firstgoodsBean.setSurplus(150);
        firstgoodsBean.setState(0);
        firstgoodsBean.setWinnerUserId("1234");
        //初始化状态一 ；即将开始
        GoodsBean secondgoodsBean = new GoodsBean();
        secondgoodsBean.setGoodName("goods名字商品名称");
        secondgoodsBean.setGoodPrice(1500);
        secondgoodsBean.setSurplus(1500);
        secondgoodsBean.setState(1);
        secondgoodsBean.setWinnerUserId("123");

        GoodsBean thirdgoodsBean = new GoodsBean();
        thirdgoodsBean.setGoodName("goods名字商品名称");
        thirdgoodsBean.setGoodPrice(1500);
        thirdgoodsBean.setSurplus(1500);
        thirdgoodsBean.setState(2);
        thirdgoodsBean.setWinnerUserId("123");

        if(mode == 0){
            goodsBeans.add(thirdgoodsBean);
            goodsBeans.add(firstgoodsBean);
            goodsBeans.add(secondgoodsBean);
            goodsBeans.add(thirdgoodsBean);
            goodsBeans.add(firstgoodsBean);
            goodsBeans.add(secondgoodsBean);
            goodsBeans.add(thirdgoodsBean);
            goodsBeans.add(firstgoodsBean);
            goodsBeans.add(secondgoodsBean);
        }
        if(mode == 1){
            goodsBeans.add(firstgoodsBean);
        }
        if(mode == 2){
            goodsBeans.add(thirdgoodsBean);
        }

        return goodsBeans;
    }

}
