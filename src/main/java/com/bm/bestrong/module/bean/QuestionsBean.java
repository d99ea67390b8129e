/*
 * Wraps one question string; declaring the one-argument constructor means there is no no-argument
 * one.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class QuestionsBean implements Serializable {

    public String question;

    public QuestionsBean(String question) {
        this.question = question;
    }
}
