/*
 * Shows a full-screen award dialog that fills up to three prize slots, one for each rank from 1 to
 * 3. It supplies its own view binding to the base dialog. A tap on the backdrop closes it, while
 * taps on the content area are swallowed. The caller passes the prize list to setData, which
 * writes a prefixed title and loads an image into the matching slot.
 */
package app.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.normerix.flying.bean.FlyingBean
import com.normerix.flying.databinding.DialogFlyingAwardBinding
import com.normerix.flying.utils.ImageLoader

class AwardDialog(context: Context, style: Int? = null) : BaseBindingDialog<DialogFlyingAwardBinding>(context, style) {

    override fun isImmerse(): Boolean {
        return true
    }

    override fun getViewBinding(): DialogFlyingAwardBinding {
        return DialogFlyingAwardBinding.inflate(LayoutInflater.from(context))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 拦截内容区域的点击，避免关闭弹窗
        binding().content.setOnClickListener {  }
        // Only taps that land outside the content area reach this listener and close the dialog.
        binding().root.setOnClickListener { dismiss() }
    }

    fun setData(list: List<FlyingBean.Prize>){
        // Ranks other than 1, 2 or 3 are skipped. If two prizes share a rank, the later one
        // overwrites the earlier one's slot.
        for(item in list){
            // For example, a prize titled "Gold" with rank 2 shows as the fixed prefix followed by
            // "Gold" in the second slot.
            val title = "思·"+item.title
            when(item.rank){
                1-> {
                    binding().firstName.text = title
                    ImageLoader.load(binding().firstImage, item.pic)
                }
                2-> {
                    binding().secondName.text = title
                    ImageLoader.load(binding().secondImage, item.pic)
                }
                3-> {
                    binding().thirdName.text = title
                    ImageLoader.load(binding().thirdImage, item.pic)
                }
            }
        }
    }

}
