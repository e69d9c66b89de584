/*
 * Keeps the full List<BaseAddressBean> type at runtime so Gson can parse JSON arrays.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.limit.address

import com.google.gson.reflect.TypeToken
import com.evratix.thinksnsplus.data.beans.shop.BaseAddressBean

open class AreaListTypeToken : TypeToken<List<BaseAddressBean>>()
