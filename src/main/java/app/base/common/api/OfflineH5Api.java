package app.base.common.api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.init.OfflineH5ListEntity;

import retrofit2.Call;
import retrofit2.http.GET;

public interface OfflineH5Api {
    @GET("offline/list")
    Call<BaseEntity<OfflineH5ListEntity>> getOfflineH5List();
}
