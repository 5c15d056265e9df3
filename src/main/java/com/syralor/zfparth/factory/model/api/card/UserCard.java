package com.syralor.zfparth.factory.model.api.card;

/**
 *  个人卡片 Api
 */
public class UserCard {
}
