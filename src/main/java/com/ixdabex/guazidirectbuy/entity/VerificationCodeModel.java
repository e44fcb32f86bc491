package com.ixdabex.guazidirectbuy.entity;

import com.ixdabex.guazidirectbuy.entity.model.BaseResult;

import java.io.Serializable;

/**
 * Payload of the send_code and add_house replies; callers read only the envelope's code.
 */
public class VerificationCodeModel extends BaseResult implements Serializable {
}
