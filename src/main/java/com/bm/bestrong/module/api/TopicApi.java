/*
 * Declares the topic calls: hot topics, a paged list of more topics, the circles under a topic,
 * and a topic's detail, each as a POST with query parameters.
 */
package com.bm.bestrong.module.api;

import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.CircleBean;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.module.bean.SelectedTopicBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * findCircleByTopicId and findTopicById accept both a topic string and a long topicId. Because
 * topicId is a primitive, it is always sent, 0 included, while a null topic is omitted. Only
 * findCircleByTopicId sends the token and a sort value.
 */
public interface TopicApi {

    /**
     * 查询热门话题
     *
     * @return
     */
    @POST("topic/hotTopic")
    Observable<BaseData<PageListData<SelectedTopicBean>>> getHotTopic();

    /**
     * 查询话题部分话题
     *
     * @param pageSize 分页
     * @return
     */
    @POST("topic/moreHomeTopic")
    Observable<BaseData<PageListData<SelectedTopicBean>>> getMoreHomeTopic(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 根据话题id/话题/话题内随机查询话题
     *
     * @param topicId
     * @param topic
     * @param pageNo
     * @param pageSize
     * @return
     */
    @POST("topic/findCircleByTopicId")
    Observable<BaseData<PageListData<CircleBean>>> findCircleByTopicId(@Query("token") String token, @Query("topic") String topic, @Query("topicId") long topicId,
                                                                       @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("sort")String sort);

    /**
     * 根据话题id/话题查询话题详情
     *
     * @param topicId
     * @param topic
     * @return
     */
    @POST("topic/findTopicById")
    Observable<BaseData<SelectedTopicBean>> findTopicById(@Query("topic") String topic, @Query("topicId") long topicId);

}
