/*
 * Stores the token header of each response passing through, via LoginUser, after the request
 * proceeds; when the header is absent, setToken receives null.
 */
package com.cyvalor.traffichelp.net;

import com.cyvalor.traffichelp.common.LoginUser;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * @Description:保存服务端在响应头 token 里下发的 token
 */
public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        LoginUser.getInstance().setToken(response.header("token"));
        return response;
    }

}
