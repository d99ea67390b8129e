/*
 * Declares one POST that fetches the FAQ list for a typeName query, without a token, as a ListData
 * of Faq inside BaseData.
 */
package com.bm.bestrong.module.api;

import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.Faq;
import com.bm.bestrong.module.bean.ListData;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface OtherApi {

    /**
     * 问题列表
     *
     * @return
     */
    @POST("faq/findByTypeName")
    Observable<BaseData<ListData<Faq>>> findFaqByTypeName(@Query("typeName") String typeName);
}
