package com.lanmetec.zt.entity.uploadimg;

import java.io.Serializable;

/**
 * 上传正反面头像接口
 *
 */
public class UploadImgEntity implements Serializable {

}
