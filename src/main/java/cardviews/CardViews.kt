package cardviews

import com.braze.ui.contentcards.view.BannerImageContentCardView
import com.braze.ui.contentcards.view.BaseContentCardView
import com.braze.ui.contentcards.view.CaptionedImageContentCardView
import com.braze.ui.contentcards.view.ContentCardViewHolder
import com.braze.ui.contentcards.view.DefaultContentCardView
import com.braze.ui.contentcards.view.ShortNewsContentCardView
import com.braze.ui.contentcards.view.TextAnnouncementContentCardView

typealias BaseCardView<T> = BaseContentCardView<T>
typealias BannerCardView = BannerImageContentCardView
typealias CaptionedImageCardView = CaptionedImageContentCardView
typealias ShortNewsCardView = ShortNewsContentCardView
typealias TextAnnouncementCardView = TextAnnouncementContentCardView
typealias DefaultCardView = DefaultContentCardView
typealias CardViewHolder = ContentCardViewHolder
