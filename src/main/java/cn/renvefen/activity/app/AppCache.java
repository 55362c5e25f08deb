/*
 * Holds the app's shared data in static fields so that background tasks and screens can hand
 * results to each other. Most fields are memory-only slots: a network task fills one on success,
 * and a screen reads it afterwards. These slots last only as long as the process. The user, the
 * fui string and the cart are also written to files through SerializeUtil, at paths from
 * AppConfig.resolvePath, and their load methods read those files back into the fields. There is no
 * locking, so a reader sees whatever the most recent writer stored.
 */
package cn.renvefen.activity.app;

import android.content.Context;

import cn.renvefen.activity.bean.AdressListBaseBean;
import cn.renvefen.activity.bean.BannerBaseBean;
import cn.renvefen.activity.bean.BaseBean;
import cn.renvefen.activity.bean.BaseFeedBack;
import cn.renvefen.activity.bean.CalculateBaseBean;
import cn.renvefen.activity.bean.CurrentTimeBean;
import cn.renvefen.activity.bean.GoodsBean;
import cn.renvefen.activity.bean.ImgTextBean;
import cn.renvefen.activity.bean.LatestWinnerBaseBean;
import cn.renvefen.activity.bean.ShoppingCartBean;
import cn.renvefen.activity.bean.StageBaseBean;
import cn.renvefen.activity.bean.UpDataVersionBean;
import cn.renvefen.activity.bean.UserBaseBean;
import cn.renvefen.activity.bean.UserBean;
import cn.renvefen.activity.bean.WinnerBuyLogBaseBean;
import cn.renvefen.activity.util.SerializeUtil;

import java.util.List;

/**
 * Final, with only static members, so it serves as one process-wide store rather than as objects
 * to create.
 */
public final class AppCache {
    /**
     * Assigned only by loadUser; saveUser writes the file but leaves this field unchanged.
     */
    private static UserBean user;
    private static AdressListBaseBean addressList;
    /**
     * Mirrors the cart file; saveCartItems puts the same list reference here that it writes to
     * disk.
     */
    private static List<ShoppingCartBean> cartItems;
    /**
     * GoodsListTask stores a page here when its listType is 0; type 1 goes to pendingList and any
     * other value to historyList.
     */
    private static BaseBean stageList;// 首页列表
    private static StageBaseBean stage; // 期内容
    private static CalculateBaseBean calculate; // 幸运号码
    private static GoodsBean goods; // 商品信息
    private static UserBaseBean userBase; // 个人信息
    private static ImgTextBean imgText; // 商品详情
    private static LatestWinnerBaseBean latestWinner; // 最近揭晓
    private static BannerBaseBean banner; // 广告
    private static BaseBean pendingList; // 等待开奖
    private static BaseBean historyList; // 历史期数
    private static WinnerBuyLogBaseBean winnerBuyLog; // 中奖者购买信息
    /**
     * MyBuyListTask stores a reply here only when its flag is "true" and its goods list is
     * non-null.
     */
    private static BaseBean myBuyList; // 我的购买
    /**
     * Filled by MyWinStageListTask under the same flag and non-null list rule.
     */
    private static BaseBean myWinStageList; // 我的夺宝
    private static BaseFeedBack feedback; // 最新问答
    private static UpDataVersionBean versionInfo;// 更新信息
    private static CurrentTimeBean currentTime;// 当前时间
    private static BaseBean searchResult;//搜索结果
    private static List<String> searchHistory;//搜索历史

    /**
     * Its disk copy lives in the file that AppConfig.fuiFileName resolves to.
     */
    private static String fui;
    private static String serviceAgreement;
    private static BaseBean orderList;

    public static BaseBean getOrderList() {
        return orderList;
    }

    /**
     * Reads the serialized user from the file resolved for this context and stores whatever
     * readObject returns in the field, null included, replacing the previous value. The same value
     * is returned.
     */
    public static UserBean loadUser(Context context) {
        String cacheKey = AppConfig.resolvePath(context, AppConfig.userFileName);
        user = (UserBean) SerializeUtil.readObject(cacheKey);
        return user;
    }

    /**
     * A null user is ignored, and neither file nor field changes. The login, register and
     * personal-data tasks call this before notifying their listener, so a listener can call
     * loadUser to get the fresh record.
     */
    public static void saveUser(Context context, UserBean _user) {
        if (_user != null) {
            String cacheKey = AppConfig.resolvePath(context, AppConfig.userFileName);
            SerializeUtil.writeObject(_user, cacheKey);
        }
    }

    /**
     * The field is set even when _fui is null, but the file is written only for a non-null value.
     * Saving null therefore clears memory while the old file stays, and a later loadFui brings the
     * old value back.
     */
    public static void saveFui(Context context, String _fui) {
        fui = _fui;
        if (_fui != null) {
            String cacheKey = AppConfig.resolvePath(context, AppConfig.fuiFileName);
            SerializeUtil.writeObject(_fui, cacheKey);
        }
    }

    /**
     * 加载购物车商品
     */
    public static List<ShoppingCartBean> loadCartItems(Context context) {
        // Replaces the in-memory cart with whatever the file holds, so changes made to the cached
        // list since the last save are dropped.
        String cacheKey = AppConfig.resolvePath(context, AppConfig.cartFileName);
        cartItems = (List<ShoppingCartBean>) SerializeUtil
                .readObject(cacheKey);
        return cartItems;
    }

    /**
     * 保存购物车商品
     */
    public static void saveCartItems(Context context, List<ShoppingCartBean> _items) {
        // Follows the same null rule as saveFui: null empties the field but keeps the file, so
        // loadCartItems would restore the last saved cart.
        cartItems = _items;
        if (_items != null) {
            String cacheKey = AppConfig.resolvePath(context,
                    AppConfig.cartFileName);
            SerializeUtil.writeObject(_items, cacheKey);
        }
    }

    /**
     * Counterpart of saveFui; it reads the same fuiFileName path and overwrites the field with
     * what it finds.
     */
    public static String loadFui(Context context) {
        String cacheKey = AppConfig.resolvePath(context, AppConfig.fuiFileName);
        fui = (String) SerializeUtil.readObject(cacheKey);
        return fui;
    }

    /**
     * This and the setters and getters below are memory-only. Nothing is written to disk, so these
     * values are gone after the process restarts.
     */
    public static void setServiceAgreement(String _serviceAgreement) {
        serviceAgreement = _serviceAgreement;
    }

    public static String getServiceAgreement() {
        return serviceAgreement;
    }

    public static void setFeedback(BaseFeedBack _feedback) {
        feedback = _feedback;
    }

    public static BaseFeedBack getFeedback() {
        return feedback;
    }


    public static void setVersionInfo(UpDataVersionBean _versionInfo) {
        versionInfo = _versionInfo;
    }

    public static UpDataVersionBean getVersionInfo() {
        return versionInfo;
    }

    public static void setCalculate(CalculateBaseBean _calculate) {
        calculate = _calculate;
    }

    public static CalculateBaseBean getCalculate() {
        return calculate;
    }

    public static void setUserBase(UserBaseBean userBase) {
        AppCache.userBase = userBase;
    }

    /**
     * MyAddressTask stores a reply here only when its flag is "true" and it carries a list.
     */
    public static void setAddressList(AdressListBaseBean _addressList) {
        addressList = _addressList;
    }

    public static void setBanner(BannerBaseBean _banner) {
        banner = _banner;
    }

    public static void setStageList(BaseBean stageList) {
        AppCache.stageList = stageList;
    }

    public static void setStage(StageBaseBean stage) {
        AppCache.stage = stage;
    }

    public static void setGoods(GoodsBean goods) {
        AppCache.goods = goods;
    }

    public static void setImgText(ImgTextBean _imgText) {
        AppCache.imgText = _imgText;
    }

    /**
     * Set by LatestWinnerTask whenever the reply's flag is "true"; the flag is the only condition.
     */
    public static void setLatestWinner(LatestWinnerBaseBean latestWinner) {
        AppCache.latestWinner = latestWinner;
    }

    public static void setPendingList(BaseBean pendingList) {
        AppCache.pendingList = pendingList;
    }

    public static void setHistoryList(BaseBean historyList) {
        AppCache.historyList = historyList;
    }

    public static void setWinnerBuyLog(WinnerBuyLogBaseBean winnerBuyLog) {
        AppCache.winnerBuyLog = winnerBuyLog;
    }

    public static void setMyBuyList(BaseBean myBuyList) {
        AppCache.myBuyList = myBuyList;
    }

    public static void setMyWinStageList(BaseBean myWinStageList) {
        AppCache.myWinStageList = myWinStageList;
    }

    public static UserBaseBean getUserBase() {
        return userBase;
    }

    public static BaseBean getStageList() {
        return stageList;
    }

    public static StageBaseBean getStage() {
        return stage;
    }

    public static GoodsBean getGoods() {
        return goods;
    }

    public static ImgTextBean getImgText() {
        return imgText;
    }

    public static LatestWinnerBaseBean getLatestWinner() {
        return latestWinner;
    }

    public static BaseBean getPendingList() {
        return pendingList;
    }

    public static BaseBean getHistoryList() {
        return historyList;
    }

    public static WinnerBuyLogBaseBean getWinnerBuyLog() {
        return winnerBuyLog;
    }

    public static BaseBean getMyBuyList() {
        return myBuyList;
    }

    public static BaseBean getMyWinStageList() {
        return myWinStageList;
    }

    public static AdressListBaseBean getAddressList() {
        return addressList;
    }

    public static BannerBaseBean getBanner() {
        return banner;
    }

    public static CurrentTimeBean getCurrentTime() {
        return currentTime;
    }

    public static void setCurrentTime(CurrentTimeBean currentTime) {
        AppCache.currentTime = currentTime;
    }

    public static BaseBean getSearchResult() {
        return searchResult;
    }

    public static void setSearchResult(BaseBean searchResult) {
        AppCache.searchResult = searchResult;
    }

    public static List<String> getSearchHistory() {
        return searchHistory;
    }
}
