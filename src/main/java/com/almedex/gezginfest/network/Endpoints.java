/*
 * Declares the backend calls as Retrofit methods, grouped by client and branches, events and
 * favourites, membership, profile, wallet and online transactions. Each method only builds a Call,
 * and the caller runs it, for example by enqueuing a NetworkCallbackNew that routes the reply.
 * @Path values go into the URL, @Query values are appended after it, and @Body objects are written
 * as the request body, so a method's parameters say where each value travels. Calls without an
 * Authorization parameter, such as the client, branch, event list and auth ones, send no token.
 */
package com.almedex.gezginfest.network;

import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.CheckTransactionResultResponse;
import com.almedex.gezginfest.network.model.OnlineTransactionResponse;
import com.almedex.gezginfest.network.model.TransactionDetailResponse;
import com.almedex.gezginfest.network.model.Transactions;
import com.almedex.gezginfest.network.model.request.AddBasketRequest;
import com.almedex.gezginfest.network.model.request.AddCreditCardRequest;
import com.almedex.gezginfest.network.model.request.CreateAccountRequest;
import com.almedex.gezginfest.network.model.request.OnlinePaymentRequest;
import com.almedex.gezginfest.network.model.request.PaymentRequest;
import com.almedex.gezginfest.network.model.request.UpdatePasswordRequest;
import com.almedex.gezginfest.network.model.request.UpdateProfileRequest;
import com.almedex.gezginfest.network.model.response.BalanceResponse;
import com.almedex.gezginfest.network.model.response.BarcodeResponse;
import com.almedex.gezginfest.network.model.response.BasketResponse;
import com.almedex.gezginfest.network.model.response.BranchDetailResponse;
import com.almedex.gezginfest.network.model.response.CardsResponse;
import com.almedex.gezginfest.network.model.response.ClientBranchListResponse;
import com.almedex.gezginfest.network.model.response.ClientResponse;
import com.almedex.gezginfest.network.model.response.CreateUserResponse;
import com.almedex.gezginfest.network.model.response.EventDetailResponse;
import com.almedex.gezginfest.network.model.response.EventListResponse;
import com.almedex.gezginfest.network.model.response.FavoritesResponse;
import com.almedex.gezginfest.network.model.response.GlobalLoginResponse;
import com.almedex.gezginfest.network.model.response.GlobalSmsVerifyResponse;
import com.almedex.gezginfest.network.model.response.LoginResponse;
import com.almedex.gezginfest.network.model.response.NotificationResponse;
import com.almedex.gezginfest.network.model.response.PaymentResponse;
import com.almedex.gezginfest.network.model.response.VersionResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * REST API of the backend, relative to the base URL in NetworkModule. auth is "Bearer " + token;
 * a userId that is passed along goes in the query, so a missing one is left out.
 */
public interface Endpoints {

    //region client and branches
    @GET("clients/{clientId}/version")
    Call<VersionResponse> getVersion(@Path("clientId") String clientId);

    /**
     * clientId is a String path segment here, while globalLogin takes it as an int query value.
     */
    @GET("clients/{clientId}")
    Call<ClientResponse> getClient(@Path("clientId") String clientId);

    @GET("clients/{clientId}/branches")
    Call<ClientBranchListResponse> getBranches(@Path("clientId") String clientId);

    /**
     * Branch 7 of a client gives clients/{clientId}/branches/7.
     */
    @GET("clients/{clientId}/branches/{branchId}")
    Call<BranchDetailResponse> getBranchDetail(@Path("clientId") String clientId, @Path("branchId") int branchId);

    /**
     * The reply is a bare JSON array, read into a List rather than a wrapper type.
     */
    @GET("clients/{clientId}/notifications")
    Call<List<NotificationResponse>> getNotifications(@Path("clientId") String clientId);
    //endregion

    //region events, favourites and basket
    @GET("branches/{branchId}/events")
    Call<EventListResponse> getEventList(@Path("branchId") int branchId, @Query("type") int eventType);

    /**
     * eventId is a String here but an int in the favourites calls.
     */
    @GET("branches/{branchId}/events/{eventId}")
    Call<EventDetailResponse> getEventDetail(@Header("Authorization") String auth, @Path("branchId") int branchId, @Path("eventId") String eventId);

    @GET("favorites")
    Call<FavoritesResponse> getFavorites(@Header("Authorization") String auth);

    /**
     * A POST with no body: the event id in the path is the whole request, and the reply is a list.
     */
    @POST("favorites/{eventId}")
    Call<List<FavoritesResponse>> favoriteEvent(@Header("Authorization") String auth, @Path("eventId") int eventId);

    /**
     * A DELETE on the same path as favoriteEvent; it replies with one FavoritesResponse, not a
     * list.
     */
    @DELETE("favorites/{eventId}")
    Call<FavoritesResponse> unfavoriteEvent(@Header("Authorization") String auth, @Path("eventId") int eventId);

    @POST("basket")
    Call<BasketResponse> addToBasket(@Header("Authorization") String auth, @Body AddBasketRequest request);
    //endregion

    //region membership
    @POST("auth/register")
    Call<GlobalLoginResponse> globalRegister(@Body CreateAccountRequest request);

    /**
     * A POST that carries only query values, so the phone number travels in the URL, not in a
     * body.
     */
    @POST("auth/login")
    Call<GlobalLoginResponse> globalLogin(@Query("clientId") int clientId, @Query("phoneNumber") String phoneNumber);

    /**
     * Also query-only; both loginToken and code are sent as query values.
     */
    @POST("auth/login/verify")
    Call<GlobalSmsVerifyResponse> globalUserVerifyLoginCode(@Query("loginToken") String loginToken, @Query("code") String code);

    /**
     * The access token goes in the query; the reply type is the same as getProfile's.
     */
    @POST("auth/facebook")
    Call<LoginResponse> checkFacebookUser(@Query("accessToken") String accessToken);

    @POST("auth/sms")
    Call<BaseResponse> sendVerificationSms(@Query("phoneNumber") String phoneNumber);

    /**
     * Only the code is sent; no phone number or token goes with it.
     */
    @POST("auth/sms/verify")
    Call<BaseResponse> verifyCode(@Query("code") String code);

    /**
     * Retrofit drops a null query value, so a caller may send only the phone number or only the
     * email.
     */
    @POST("auth/password-help")
    Call<BaseResponse> passwordHelp(@Query("phoneNumber") String phoneNumber, @Query("email") String email);

    /**
     * Takes the same CreateAccountRequest as globalRegister, but posts to users and reads a
     * CreateUserResponse.
     */
    @POST("users")
    Call<CreateUserResponse> createAccount(@Body CreateAccountRequest request);
    //endregion

    //region profile
    @GET("profile")
    Call<LoginResponse> getProfile(@Header("Authorization") String auth);

    /**
     * A PUT of the whole UpdateProfileRequest; the reply is read as a LoginResponse, like
     * getProfile.
     */
    @PUT("profile")
    Call<LoginResponse> updateProfile(@Header("Authorization") String auth, @Body UpdateProfileRequest request);

    @PUT("profile/password")
    Call<BaseResponse> updatePassword(@Header("Authorization") String auth, @Body UpdatePasswordRequest request);
    //endregion

    //region wallet
    @GET("wallet/balance")
    Call<BalanceResponse> getBalance(@Header("Authorization") String auth);

    @GET("wallet/barcode")
    Call<BarcodeResponse> getBarcode(@Header("Authorization") String auth);

    /**
     * page is an int, so it is always sent, unlike a null userId.
     */
    @GET("wallet/transactions")
    Call<Transactions> getTransactions(@Header("Authorization") String auth, @Query("userId") String userId, @Query("page") int page);

    /**
     * Same parameters and Transactions reply as getTransactions, on another path.
     */
    @GET("wallet/star-transactions")
    Call<Transactions> getStarTransactions(@Header("Authorization") String auth, @Query("userId") String userId, @Query("page") int page);

    /**
     * transactionId is a String here, while the online-transaction calls take an int.
     */
    @GET("wallet/transaction-detail")
    Call<TransactionDetailResponse> getTransactionDetail(@Header("Authorization") String auth, @Query("userId") String userId, @Query("transactionId") String transactionId);

    @GET("wallet/cards")
    Call<CardsResponse> getCards(@Header("Authorization") String auth);

    @POST("wallet/cards")
    Call<BaseResponse> addCreditCard(@Header("Authorization") String auth, @Body AddCreditCardRequest request);

    /**
     * The card token is a path segment; Retrofit URL-encodes it because encoded is not set.
     */
    @DELETE("wallet/cards/{cardToken}")
    Call<BaseResponse> deleteCreditCard(@Header("Authorization") String auth, @Path("cardToken") String cardToken);

    /**
     * The PaymentRequest goes as the body; online transactions use their own payment paths below.
     */
    @POST("wallet/payments")
    Call<PaymentResponse> payment(@Header("Authorization") String auth, @Body PaymentRequest request);
    //endregion

    //region online (point-of-sale) transactions
    @GET("wallet/online-transactions")
    Call<OnlineTransactionResponse> checkTransactions(@Header("Authorization") String auth, @Query("userId") String userId);

    /**
     * Reads the result for one int transactionId, with the same userId query rule as above.
     */
    @GET("wallet/online-transaction-result")
    Call<CheckTransactionResultResponse> checkOnlineTransactionResult(@Header("Authorization") String auth, @Query("userId") String userId, @Query("transactionId") int transactionId);

    /**
     * Card and balance payment share OnlinePaymentRequest and PaymentResponse; only the path, card
     * or balance, differs.
     */
    @POST("wallet/online-payments/card")
    Call<PaymentResponse> payOnlineTransaction(@Header("Authorization") String auth, @Body OnlinePaymentRequest request);

    @POST("wallet/online-payments/balance")
    Call<PaymentResponse> payOnlineTransactionWithBalance(@Header("Authorization") String auth, @Body OnlinePaymentRequest request);

    /**
     * A POST with only query values and a BaseResponse reply; nothing goes in the body.
     */
    @POST("wallet/online-transaction-reject")
    Call<BaseResponse> rejectOnlineTransaction(@Header("Authorization") String auth, @Query("userId") String userId, @Query("transactionId") int transactionId);
    //endregion
}
