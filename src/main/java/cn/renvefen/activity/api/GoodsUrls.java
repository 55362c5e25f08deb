package cn.renvefen.activity.api;

import cn.renvefen.activity.app.AppConfig;
import cn.renvefen.activity.util.UrlCodec;

/**
 * Builds goods-related endpoint addresses.
 */
public final class GoodsUrls {

    /**
     * Builds the goods list endpoint.
     *
     * @param pageSize   page size
     * @param pageNo     page number
     * @param orderBy    order field
     * @param categoryId category identifier
     * @param status     status filter
     * @param userId     user identifier
     * @return absolute goods list URL
     */
    public static String goodsListUrl(int pageSize, int pageNo, int orderBy, int categoryId, int status, String userId) {
        // Values are concatenated without encoding, so userId should contain no query-reserved
        // characters; an empty userId sends "userId=" with no value.
        return UrlCodec.resolveAbsoluteUrl(AppConfig.baseUrl, "yypk/mainpage/getAllGoods.do?status=" + status + "&orderBy="
                + orderBy + "&categoryId=" + categoryId + "&pageSize="
                + pageSize + "&pageNo=" + pageNo + "&userId=" + userId);
    }

    /**
     * Builds the stage-buy endpoint for a goods stage.
     *
     * @param stageId stage identifier
     * @return absolute stage-buy URL
     */
    public static String stageBuyUrl(String stageId) {
        // This path starts with a slash while the goods list path does not; how each joins to
        // baseUrl depends on resolveAbsoluteUrl.
        return UrlCodec.resolveAbsoluteUrl(AppConfig.baseUrl, "/hlyyg/android/getStageBuyList.do?stageId=" + stageId);
    }

    /**
     * Builds the latest winner endpoint.
     *
     * @param goodsId goods identifier
     * @return absolute latest-winner URL
     */
    public static String latestWinnerUrl(String goodsId) {
        // goodsId is appended as given; a null argument becomes the literal text "null" in the
        // query.
        return UrlCodec.resolveAbsoluteUrl(AppConfig.baseUrl, "/hlyyg/android/getLatestWinner5.do?goodsId=" + goodsId);
    }
}
