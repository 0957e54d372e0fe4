package app.base.common.callback;

import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sorts an API answer: return code 0 goes to onSuc, another code to onOtherRet, an HTTP error or a
 * failed call to onFail; onAfter comes last.
 */
public abstract class ResultCallback<T extends BaseEntity<?>> implements Callback<T> {

    public abstract void onSuc(T t);

    public abstract void onOtherRet(T t, int errCode);

    public abstract void onFail(Call<T> call, Throwable t, int errCode);

    public abstract void onAfter();

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        if (body == null) {
            onFail(call, new IllegalStateException("HTTP " + response.code()), response.code());
        } else if (body.getRet() == 0) {
            onSuc(body);
        } else {
            onOtherRet(body, body.getRet());
        }
        onAfter();
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onFail(call, t, -1);
        onAfter();
    }
}
