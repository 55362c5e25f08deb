/*
 * Provides the static entry points the screens use to start network work. Each method wraps one
 * task in a new Thread, starts it at once and returns without waiting. Nothing here pools, queues
 * or cancels, so calls run concurrently and can finish in any order. Results come back only
 * through OnInitOverListener, which the shown tasks call on that background thread, so a listener
 * that touches Android views must pass the work to the main thread.
 */
package cn.renvefen.activity.app;

import android.content.Context;

import cn.renvefen.activity.callback.OnInitOverListener;

/**
 * Holds no state, so nothing links one call to the next.
 */
public final class TaskLauncher {

    /**
     * Login by verification code; on success the user is saved with login state "true".
     */
    public static void loginWithCode(Context context, OnInitOverListener _listener,
                         String _phone, String _yzm) {
        new Thread(new YzmLoginTask(_phone, _yzm, context, _listener)).start();
    }

    /**
     * Password login; the context is passed on only so the task can resolve the user file path
     * when saving.
     */
    public static void loginWithPassword(Context context, OnInitOverListener _listener,
                          String _phone, String _password) {
        new Thread(new PasswordLoginTask(_phone, _password, context, _listener))
                .start();
    }

    /**
     * _loginState is copied onto the refreshed user, so passing the currently stored state keeps
     * it unchanged.
     */
    public static void fetchPersonalData(Context context, OnInitOverListener _listener,
                         String _userId, String _loginState) {
        new Thread(new PersonalDataTask(_userId, _loginState, context, _listener))
                .start();
    }

    /**
     * Registration; a successful reply also logs the user in and saves the record.
     */
    public static void register(Context context, OnInitOverListener _listener,
                         String _phone, String _yzm, String _pass, String _fui) {
        new Thread(new RegisterTask(_phone, _yzm, _pass, _fui, context,
                _listener)).start();
    }

    public static void loadStageList(final OnInitOverListener _listener,
                         final int _pageSize, final int _pageNum, final Long _goodsId) {
        new Thread(new StageListLoader(_pageSize, _pageNum, _goodsId,
                _listener)).start();

    }

    public static void loadBanner(final OnInitOverListener _listener) {
        new Thread(new BannerLoader(_listener)).start();

    }

    public static void fetchServiceTime(final OnInitOverListener _listener) {
        new Thread(new ServiceTimeFetch(_listener)).start();

    }

    public static void fetchWinnerLog(final OnInitOverListener _listener, final String _stageId) {
        new Thread(new FetchWinnerLogTask(_stageId, _listener)).start();
    }

    public static void fetchGoodsDetail(final OnInitOverListener _listener, final String _stageId,
                         final String _uId) {
        new Thread(new FetchGoodsDetailTask(_stageId, _uId, _listener)).start();
    }

    public static void fetchCalculate(final OnInitOverListener _listener, final String _stageId) {
        new Thread(new FetchCalculateTask(_stageId, _listener)).start();
    }

    public static void fetchUser(final OnInitOverListener _listener, final String _stageId) {
        new Thread(new FetchUserTask(_stageId, _listener)).start();
    }

    public static void fetchImgText(final OnInitOverListener _listener, final String _goodsId) {
        new Thread(new FetchImgTextTask(_goodsId, _listener)).start();
    }

    /**
     * The result is cached in AppCache whenever the reply's flag is "true", before the listener is
     * called.
     */
    public static void fetchLatestWinner(final OnInitOverListener _listener, final String _goodsId) {
        new Thread(new LatestWinnerTask(_goodsId, _listener)).start();
    }

    /**
     * Both success and failure deliver the server's message text rather than a fixed word.
     */
    public static void sendSmsCode(final OnInitOverListener _listener, final String _phoneNum) {
        new Thread(new SendSmsCodeTask(_phoneNum, _listener)).start();
    }

    public static void fetchServiceAgreement(final OnInitOverListener _listener) {
        new Thread(new FetchServiceAgreementTask(_listener)).start();

    }

    /**
     * The purchase list is stored in AppCache before the listener runs, so getMyBuyList is current
     * inside the callback.
     */
    public static void fetchMyBuyList(final OnInitOverListener _listener, final String _userId) {
        new Thread(new MyBuyListTask(_userId, _listener)).start();

    }

    public static void fetchMyWinStageList(final OnInitOverListener _listener, final String _userId) {
        new Thread(new MyWinStageListTask(_userId, _listener)).start();

    }

    /**
     * addAddress caches nothing, so calling this afterwards is how the new address reaches
     * AppCache.
     */
    public static void fetchMyAddress(final OnInitOverListener _listener, final String _userId) {
        new Thread(new MyAddressTask(_userId, _listener)).start();
    }

    /**
     * The arguments keep AddAddressTask's constructor order. The task URL-encodes each one and
     * sends a null as the text "null".
     */
    public static void addAddress(final OnInitOverListener _listener, final String _userId,
                         final String _name, final String _phone, final String area,
                         final String street, final String detail, final String isDefault,
                         final String code) {
        new Thread(new AddAddressTask(_userId, _name, _phone, area, street, detail,
                isDefault, code, _listener)).start();
    }

    public static void checkVersion(final OnInitOverListener _listener, final String _userId,
                         final String fui) {
        new Thread(new VersionUpdate(_userId, fui, _listener)).start();
    }

    public static void trade(final OnInitOverListener _listener, final String _userId,
                         final String _money, final String _balance, final String _other,
                         final String _payType, final String _type, final String _stageIdList,
                         final String _numList) {
        new Thread(new Trading(_userId, _money, _balance, _other, _payType,
                _type, _stageIdList, _numList, _listener)).start();
    }

    public static void confirmReceiveAddress(final OnInitOverListener _listener, final String logId,
                         final String contactPhone, final String recipient, final String receiveAddress) {
        new Thread(new ConfirmReceiveAddress(logId, contactPhone, recipient, receiveAddress, _listener))
                .start();

    }

    public static void tradingCallback(final OnInitOverListener _listener, final String _orderNo) {
        new Thread(new TradingCallback(_orderNo, _listener)).start();
    }

    public static void editPersonalData(final OnInitOverListener _listener, final String _userId,
                         final String nickname, final String qq, final String signature) {
        new Thread(new EditPersonalData(_userId, nickname, qq, signature,
                _listener)).start();
    }

    public static void searchGoods(final OnInitOverListener _listener, final String keyWord) {
        new Thread(new SearchGoods(keyWord, _listener)).start();
    }

    /**
     * This launcher takes _listType before userId, but the GoodsListTask constructor wants userId
     * first, so the call below swaps them. A _listType of 0 fills the stage list, 1 the pending
     * list, and any other value the history list.
     */
    public static void loadGoodsList(final OnInitOverListener _listener, final int _pageSize,
                         final int _pageNum, final int _categoryId, final int _status,
                         final int _listType, final String userId) {
        // Two calls with the same _listType write the same cache slot, and whichever finishes last
        // leaves its page there.
        new Thread(new GoodsListTask(_pageSize, _pageNum, _categoryId, _status, userId, _listType, _listener)).start();
    }

    public static void fetchFeedbackReplies(final OnInitOverListener _listener, final String userId) {
        new Thread(new FeedbackReplies(userId, _listener)).start();
    }

    public static void submitAdvice(final OnInitOverListener _listener, final String userId,
                         final String advice) {
        new Thread(new SubmitAdvice(userId, advice, _listener)).start();
    }

    public static void exchange(final OnInitOverListener _listener, final String userId,
                         final String sum, final String type, final String account) {
        new Thread(new Exchange(userId, sum, type, account,
                _listener)).start();
    }
}
