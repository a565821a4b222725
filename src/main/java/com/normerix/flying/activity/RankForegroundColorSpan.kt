/*
 * Adds nothing to ForegroundColorSpan and only gives it a separate type.
 */
package com.normerix.flying.activity

import android.text.style.ForegroundColorSpan

class RankForegroundColorSpan(color: Int) :
    ForegroundColorSpan(color) {

}
