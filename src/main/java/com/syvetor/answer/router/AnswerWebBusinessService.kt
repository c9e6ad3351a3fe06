/*
 * Registered with ARouter as the web business service; each createWebInterface call returns a new
 * VideoWebInterface as the WebBridge, and init does nothing.
 */
package com.syvetor.answer.router

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.answer.web.VideoWebInterface
import com.syvetor.basis.componentprovider.web.IWebBusinessService

import unnamed.WebBridge

@Route(path = "/web_business/service/main")
class AnswerWebBusinessService : IWebBusinessService {

    override fun init(context: Context?) {
    }

    override fun createWebInterface(): WebBridge {
        return VideoWebInterface()
    }
}
