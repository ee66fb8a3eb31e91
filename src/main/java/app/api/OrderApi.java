package app.api;

import app.media.ApiResponse;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The order calls of the payment screens, on the same server as MovieService. The server grants
 * nothing on them unless a gateway confirms the payment.
 */
public interface OrderApi {

    static OrderApi getInstance() {
        return ApiClient.getClient().create(OrderApi.class);
    }

    /** Asks the server to check a gateway order and activate the plan when it is paid. */
    @FormUrlEncoded
    @POST("order/detail")
    Call<ApiResponse> requestOrderDetail(@Field("user") Integer userId, @Field("plan") Integer plan, @Field("order") String orderKeyId, @Field("through") String payThrough);

    /** Reports a payment made outside the app (UPI reference) for the plan. */
    @FormUrlEncoded
    @POST("order/place")
    Call<ApiResponse> placeOrder(@Field("user") Integer userId, @Field("plan") Integer plan, @Field("reference") String reference, @Field("method") String method);
}
