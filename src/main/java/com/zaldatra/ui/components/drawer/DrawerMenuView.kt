/*
 * Renders a full-height, vertically scrolling navigation drawer from a DrawerMenuContent: a header
 * with logo and close icon, the titled item groups, a row of remote SVG logos, the gaming-problem
 * text, optional session rows and an optional invisible easter-egg strip. The content object is
 * only read; every user action leaves through a callback: onClose and onItemClicked from group
 * items, onClose from the close icon, onIconClicked with a logo's content URL and external flag,
 * and onOpenEasterEgg from the strip. Background, title and body colours come from the
 * whiteLabelling argument, while the session rows always use primaryColor.
 */
package com.zaldatra.ui.components.drawer

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.jackpocket.casino.R
import com.zaldatra.ui.SecondaryColors
import com.zaldatra.ui.components.ReportGamingProblemTextView
import com.zaldatra.ui.components.extensions.addTripleTap
import com.zaldatra.ui.components.logos.WhiteLabelLogo
import com.zaldatra.ui.core.primaryColor
import com.zaldatra.ui.core.heavySecondaryFont
import com.zaldatra.ui.core.normalFont
import com.zaldatra.ui.core.boldFont

/**
 * Draws one group as an upper-cased heading followed by its items. The heading's top gap is the
 * group's paddingTop read as dp, so 10f gives 10.dp, and its heading semantics let accessibility
 * services jump from group to group. The first item has no top padding and each later item has
 * 16dp.
 */
@Composable
internal fun DrawerGroupView(
    group: DrawerMenuContent.Group,
    onClose: () -> Unit,
    onItemClicked: (Int) -> Unit,
    whiteLabelling: SecondaryColors
) {
    Column(modifier = Modifier) {
        Text(
            text = group.name.uppercase(),
            style = heavySecondaryFont.copy(color = whiteLabelling.titleColor, fontSize = 20.sp),
            modifier = Modifier
                .padding(
                    top = group.paddingTop.dp,
                    bottom = 12.dp
                )
                .semantics { heading() }
        )
        // Items draw in list order. Tapping one calls onClose first and then onItemClicked with
        // that item's id, so the drawer is told to close before the item is handled.
        group.items.forEachIndexed { index, groupItem ->
            Text(
                text = groupItem.text,
                modifier = Modifier
                    .padding(top = if (index > 0) 16.dp else 0.dp)
                    .clickable(
                        onClick = {
                            onClose.invoke()
                            onItemClicked.invoke(groupItem.id)
                        }
                    ),
                style = normalFont.copy(
                    color = whiteLabelling.textColor,
                    fontSize = 14.sp
                )
            )
        }
    }
}

/**
 * Lays its parts out top to bottom in a fixed order: a 50dp spacer, the header row, the groups, a
 * weighted spacer, the logos, the report text, the session info and the easter egg. hasEasterEgg
 * defaults to false and onOpenEasterEgg to a no-op, so callers without the easter egg can leave
 * out both.
 */
@Composable
fun DrawerMenuView(
    modifier: Modifier = Modifier,
    hasEasterEgg: Boolean = false,
    content: DrawerMenuContent,
    onClose: () -> Unit,
    onItemClicked: (Int) -> Unit,
    onIconClicked: (String, Boolean) -> Unit,
    onOpenEasterEgg: () -> Unit = { },
    whiteLabelling: SecondaryColors,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(whiteLabelling.backgroundColor)
    ) {
        // This inner column holds the drawer's insets: 20dp at the start, 16dp at the end and 24dp
        // at the bottom. It has no top padding because the 50dp spacer gives that gap.
        Column(
            modifier = Modifier
                .padding(start = 20.dp, end = 16.dp, bottom = 24.dp)
                .fillMaxSize()
        ) {
            //Header
            Spacer(modifier = Modifier.height(50.dp))
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                WhiteLabelLogo(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    whiteLabelling = whiteLabelling
                )
                // The weighted spacer takes up the leftover row width, which pushes the close icon
                // to the trailing edge.
                Spacer(modifier = Modifier.weight(1f))
                // The close icon calls the same onClose that group items call before
                // onItemClicked. Its content description comes from a string resource, so screen
                // readers announce it.
                Image(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = stringResource(id = R.string.close_navigation_menu),
                    modifier = Modifier
                        .size(36.dp)
                        .align(Alignment.CenterVertically)
                        .clickable(onClick = onClose)
                )
            }
            // Groups render in the order given, and each sets its own top gap through paddingTop.
            content.groups.forEach {  group ->
                DrawerGroupView(
                    group = group,
                    onClose = onClose,
                    onItemClicked = onItemClicked,
                    whiteLabelling = whiteLabelling
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            // DynamicLogos receives the whole content object but reads only its logos list. Taps
            // are forwarded to onIconClicked unchanged.
            DynamicLogos(content = content, onClick = onIconClicked)
            // In reportGamingProblemText, first is the link target and second is the visible text.
            ReportGamingProblemTextView(
                modifier = Modifier.padding(top = 13.dp),
                gamblingWarningText = content.reportGamingProblemText.second,
                contactNumber = content.reportGamingProblemText.first,
                style = normalFont.copy(
                    color = whiteLabelling.textColor,
                    fontSize = 8.sp,
                    lineHeight = 9.75.sp
                )
            )
            // The whole session block is omitted when sessionInfo is null.
            content.sessionInfo?.let { DrawerSessionInfo(it) }
            // The easter-egg area only exists when the caller opts in. It is off by default.
            if (hasEasterEgg) {
                // As the last child, the strip sits below the session info at the very end of the
                // drawer content.
                EasterEggView(
                    onClick = onOpenEasterEgg
                )
            }
        }
    }
}

/**
 * Emits its rows in a fixed order: session time, win, loss, last login, current time, each
 * labelled from a string resource. When every field is null, the Column is still emitted but is
 * empty.
 */
@Composable
fun DrawerSessionInfo(
    sessionInfo: DrawerMenuContent.DrawerSessionInfo
) {
    Column(modifier = Modifier) {
        // Each field renders only when non-null. DrawerSessionInfoItem also drops empty strings,
        // so "" hides a row just like null does.
        sessionInfo.sessionTime?.let {
            // Values are shown exactly as passed, with no formatting here, so callers supply
            // display-ready strings such as "00:12:54".
            DrawerSessionInfoItem(
                key = stringResource(id = R.string.Drawer_Session_Time),
                value = it
            )
        }
        sessionInfo.sessionWin?.let {
            DrawerSessionInfoItem(
                key = stringResource(id = R.string.Drawer_Session_Win),
                value = it
            )
        }
        sessionInfo.sessionLoss?.let {
            DrawerSessionInfoItem(
                key = stringResource(id = R.string.Drawer_Session_Loss),
                value = it
            )
        }
        sessionInfo.lastLoginTime?.let {
            DrawerSessionInfoItem(
                key = stringResource(id = R.string.Drawer_Last_Login),
                value = it
            )
        }
        sessionInfo.currentTime?.let {
            DrawerSessionInfoItem(
                key = stringResource(id = R.string.Drawer_Current_Time),
                value = it
            )
        }
    }
}

/**
 * Shows one label and value pair at 8sp: the bold key, then the value 8dp further on, both in
 * primaryColor whatever the white-labelling is. The value is nullable so that callers can pass the
 * raw session fields.
 */
@Composable
fun DrawerSessionInfoItem(
    key: String,
    value: String?,
) {
    // Returning early emits nothing at all, including the row's 8dp top padding. Blank values
    // therefore leave no gap.
    if (value.isNullOrEmpty()) {
        return
    }
    // The disabled() semantics make accessibility services report the row as disabled. It has no
    // click handler.
    Row(
        modifier = Modifier
            .padding(top = 8.dp)
            .semantics { disabled() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = key,
            modifier = Modifier
                .padding(end = 8.dp),
            style = boldFont.copy(
                color = primaryColor,
                fontSize = 8.sp,
            )
        )
        // Here value is smart-cast to String, because the early return has already ruled out null.
        Text(
            text = value,
            style = normalFont.copy(
                color = primaryColor,
                fontSize = 8.sp,
            )
        )
    }
}

/**
 * Shows each logo in list order as a 44dp tappable icon loaded from its imageUrl, with 4dp between
 * icons. A tap forwards the logo's contentUrl and its isExternal flag, with null read as false. A
 * logo whose contentUrl is empty still shows and still has a button, but its taps are ignored.
 */
@Composable
fun DynamicLogos(
    content: DrawerMenuContent,
    onClick: (String, Boolean) -> Unit
) {
    // With no logos, neither the row nor its 8dp top padding is emitted.
    if (content.logos.isNotEmpty()) {
        Row(
            modifier = Modifier.padding(top = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            content.logos.forEach { logo ->
                IconButton(
                    onClick = { if (logo.contentUrl.isNotEmpty()) onClick(logo.contentUrl, logo.isExternal ?: false) },
                    modifier = Modifier
                        .width(44.dp)
                        .height(44.dp)
                ) {
                    // This request is rebuilt on every recomposition. Decoding is routed through
                    // Coil's SvgDecoder.
                    val request = ImageRequest.Builder(LocalContext.current)
                        .decoderFactory(SvgDecoder.Factory())
                        .data(logo.imageUrl).build()
                    // The image is sized 44dp like its button, so the icon fills the whole touch
                    // area. rememberAsyncImagePainter loads it asynchronously from the request
                    // above.
                    Image(
                        painter = rememberAsyncImagePainter(model = request),
                        contentDescription = "",
                        modifier = Modifier.size(44.dp)
                    )
                }
            }
        }
    }
}

/**
 * Takes only the tap callback. The strip has no content and no semantics of its own, so nothing on
 * screen reveals it.
 */
@Composable
fun EasterEggView(
    onClick: () -> Unit
) {
    // The box draws nothing, so this is an invisible 32dp full-width strip. Its only handler is
    // the one attached by addTripleTap.
    Box(
        modifier = Modifier
            .height(32.dp)
            .fillMaxWidth()
            .addTripleTap(
                onClick = onClick
            )
    )
}

/**
 * Every logo here has an empty contentUrl, so tapping the logos in the preview does nothing. The
 * session values are fixed sample strings.
 */
@Preview
@Composable
fun DrawerMenuViewPreview() {
    // whiteLabelling receives the SecondaryColors object itself. reportGamingProblemText is a pair
    // of empty strings, so the report line renders with neither a link target nor text.
    DrawerMenuView(
        whiteLabelling = SecondaryColors,
        content = DrawerMenuContent(
            groups = listOf(
                DrawerMenuContent.Group(
                    name = "Group 1",
                    paddingTop = 10f,
                    items = listOf(
                        DrawerMenuContent.GroupItem(
                            text = "Item 1",
                            id = 0
                        )
                    )
                )
            ),
            reportGamingProblemText = Pair("", ""),
            sessionInfo = DrawerMenuContent.DrawerSessionInfo(
                sessionTime = "00:12:54",
                sessionWin = "$0.00",
                sessionLoss = "$0.00",
                lastLoginTime = "9/22/22 02:33:15 AM",
                currentTime = "00:12:54"
            ),
            logos = listOf(
                DrawerMenuContent.Logo(
                    imageUrl = "https://cms.example/media/pages/images/c557b32833/age_icon.png",
                    contentUrl = "",
                    isExternal = true
                ),
                DrawerMenuContent.Logo(
                    imageUrl = "https://cms.example/media/pages/images/c557b32833/age_icon.png",
                    contentUrl = "",
                    isExternal = true
                ),
                DrawerMenuContent.Logo(
                    imageUrl = "https://cms.example/media/pages/images/c557b32833/age_icon.png",
                    contentUrl = "",
                    isExternal = true
                ),
                DrawerMenuContent.Logo(
                    imageUrl = "https://cms.example/media/pages/images/c557b32833/age_icon.png",
                    contentUrl = "",
                    isExternal = true
                )
            )
        ),
        onClose = {},
        onItemClicked = {},
        onIconClicked = { _, _ -> },
        onOpenEasterEgg = {}
    )
}
