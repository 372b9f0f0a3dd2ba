package com.talvatia.net;

import com.talvatia.bean.BaseResponse;
import com.talvatia.utils.ToastUtils;

import java.util.Collection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback of the health module. A reply with result 1 and data goes to setDate; result 1
 * with no data (null or an empty list) goes to setEmpty; any other result, an unreadable reply or
 * a failed call goes to setErrorMessage, which shows the message as a toast unless overridden.
 */
public abstract class HTCallback<T> implements Callback<BaseResponse<T>> {

    public abstract void setEmpty();

    public abstract void setDate(Response<BaseResponse<T>> response);

    public void setErrorMessage(String message) {
        ToastUtils.Tip(message);
    }

    @Override
    public void onResponse(Call<BaseResponse<T>> call, Response<BaseResponse<T>> response) {
        BaseResponse<T> body = response.body();
        if (body == null) {
            setErrorMessage("服务器异常(" + response.code() + ")");
        } else if (body.getResult() != 1) {
            setErrorMessage(body.getMessage() != null ? body.getMessage() : "请求失败");
        } else if (body.getData() == null
                || (body.getData() instanceof Collection && ((Collection<?>) body.getData()).isEmpty())) {
            setEmpty();
        } else {
            setDate(response);
        }
    }

    @Override
    public void onFailure(Call<BaseResponse<T>> call, Throwable t) {
        setErrorMessage("网络连接失败，请稍后重试");
    }
}
