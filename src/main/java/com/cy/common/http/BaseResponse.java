/*
 * Outer wrapper of every API reply: a code, a message, a status and a payload of type T. The
 * fields have getters only, and toString prints all four.
 */
package com.cy.common.http;

/**
 * 接口返回的统一外层结构；returnCode 为 1 时表示成功，数据在 returnDataList 中。
 */
public class BaseResponse<T> {

    private int returnCode;
    private String returnMsg;
    private int returnStatus;
    /**
     * T is set per endpoint, so despite the name the payload can be any type, not only a list.
     */
    private T returnDataList;

    public int getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public int getReturnStatus() {
        return returnStatus;
    }

    public T getReturnDataList() {
        return returnDataList;
    }

    @Override
    public String toString() {
        return "BaseResponse{" +
                "returnCode=" + returnCode +
                ", returnMsg='" + returnMsg + '\'' +
                ", returnStatus=" + returnStatus +
                ", returnDataList=" + returnDataList +
                '}';
    }
}
