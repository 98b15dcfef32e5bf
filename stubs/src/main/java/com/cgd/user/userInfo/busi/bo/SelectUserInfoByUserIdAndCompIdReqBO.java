// 用户中心替身（stub）
package com.cgd.user.userInfo.busi.bo;

import lombok.Data;

@Data
public class SelectUserInfoByUserIdAndCompIdReqBO {
    private Long userId;
}
