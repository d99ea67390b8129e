package com.bm.bestrong.module.bean;

import java.io.Serializable;

/**
 * @ClassName: CommonTypeBean
 * @PackageName: com.bm.bestrong.module.bean
 * @Description: 通用的类型对象
 *
 * @param <T> 泛型对象
 */
public class CommonTypeBean<T> implements Serializable {
    /**
     * The initializer 0 is always overwritten, since the only constructor sets type.
     */
    public int type = 0;// 类型的标志
    public T data; // 数据

    public CommonTypeBean(int type, T data) {
        this.type = type;
        this.data = data;
    }
}
