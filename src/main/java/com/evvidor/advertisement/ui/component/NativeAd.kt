/*
 * Renders a custom-format Google Mobile Ads native ad in Compose. NativeAdFamily reads the text
 * and image assets from the ad by field name, passes them to NativeAdView, then records an
 * impression. NativeAdView picks a stacked layout for compact widths and a side-by-side one
 * otherwise, and draws through NativeAdImage and NativeAdText. Each click callback carries the
 * asset field name it came from, and NativeAdFamily forwards that name to performClick, so the
 * same constants drive both asset lookup and click reporting.
 */
package com.evvidor.advertisement.ui.component

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.evvidor.advertisement.data.model.DJAdType
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

/**
 * These names are used both to read assets and as the click identifiers given to performClick, so
 * they must match the asset names of the ad's custom format.
 */
private const val ATTRIBUTION_FIELD = "Attribution"
private const val HEADLINE_FIELD = "Headline"
private const val BODY_FIELD = "Body"
private const val IMAGE_FIELD = "Image"

@Composable
fun NativeAdFamily(
    nativeAd: NativeCustomFormatAd,
    windowSizeClass: WindowSizeClass,
    nativeAdDefaults: NativeDefaults,
) {
    // A missing text asset becomes an empty string through orEmpty, while a missing image stays
    // null and NativeAdView then leaves out the image and its gap.
    NativeAdView(
        windowSizeClass = windowSizeClass,
        headline = nativeAd.getText(HEADLINE_FIELD)?.toString().orEmpty(),
        body = nativeAd.getText(BODY_FIELD)?.toString().orEmpty(),
        image = nativeAd.getImage(IMAGE_FIELD),
        attribution = nativeAd.getText(ATTRIBUTION_FIELD)?.toString().orEmpty(),
        nativeAdDefaults = nativeAdDefaults,
        onClick = { field -> nativeAd.performClick(field) }
    )
    // This call sits in the composable body, so it runs on the first composition and again on
    // every recomposition of NativeAdFamily.
    nativeAd.recordImpression()
}

@Composable
fun NativeAdView(
    windowSizeClass: WindowSizeClass,
    headline: String,
    body: String,
    image: NativeAd.Image?,
    attribution: String,
    nativeAdDefaults: NativeDefaults,
    onClick: (String) -> Unit,
) {
    // Only Compact width gets the vertical column; Medium and Expanded widths both take the Row
    // branch.
    if (windowSizeClass.widthSizeClass == WindowWidthSizeClass.Compact) {
        // Both layouts take their fixed height from DJAdType.FULL_BLEED.height in dp. A tap
        // anywhere on the container that no inner element handles is reported as the body field.
        Column(
            modifier = Modifier
                .height(DJAdType.FULL_BLEED.height.dp)
                .background(nativeAdDefaults.background)
                .clickable { onClick(BODY_FIELD) }
                .testTag("test-tag-native-ad-vertical-layout"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(15.dp))

            // With no image, the text block starts right after the 15 dp top spacer.
            image?.let { image ->
                NativeAdImage(
                    Modifier
                        .height(137.dp)
                        .width(206.dp),
                    image.uri,
                    onClick
                )
            }

            // The narrow layout allows two headline lines, against three in the wide layout.
            NativeAdText(
                modifier = Modifier.padding(
                    start = 28.dp,
                    top = 16.dp,
                    end = 28.dp,
                    bottom = 15.dp
                ),
                headline = headline,
                headlineMaxLines = 2,
                headlineSpacer = 10.dp,
                body = body,
                bodySpacer = 10.dp,
                attribution = attribution,
                nativeAdDefaults = nativeAdDefaults,
                onClick = onClick
            )
        }
    } else {
        // Padding comes before clickable, so the 20 dp border does not react to taps and only the
        // inner area reports the body field.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(DJAdType.FULL_BLEED.height.dp)
                .background(nativeAdDefaults.background)
                .padding(20.dp)
                .clickable { onClick(BODY_FIELD) }
                .testTag("test-tag-native-ad-horizontal-layout"),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            image?.let { image ->
                NativeAdImage(
                    Modifier
                        .height(286.dp)
                        .width(429.dp),
                    image.uri,
                    onClick
                )
                // The gap is inside let, so no empty space comes before the text when the image is
                // absent.
                Spacer(modifier = Modifier.width(24.dp))
            }

            NativeAdText(
                modifier = Modifier
                    .padding(
                        end = 28.dp,
                    ),
                headline = headline,
                headlineMaxLines = 3,
                headlineSpacer = 16.dp,
                body = body,
                bodySpacer = 8.dp,
                attribution = attribution,
                nativeAdDefaults = nativeAdDefaults,
                onClick = onClick
            )
        }
    }
}

@Composable
private fun NativeAdImage(modifier: Modifier, imageUrl: Uri, onClick: (String) -> Unit) {
    // A null contentDescription makes accessibility services skip the image. FillBounds stretches
    // it to the exact box, ignoring aspect ratio, for example to 206 by 137 dp in the compact
    // layout.
    AsyncImage(
        model = imageUrl,
        contentDescription = null,
        modifier = modifier.clickable { onClick(IMAGE_FIELD) },
        contentScale = ContentScale.FillBounds
    )
}

/**
 * Stacks attribution, headline and body from the top with configurable gaps. Null text shows as
 * empty, and each null style in NativeDefaults falls back to LocalTextStyle.current.
 */
@Composable
private fun NativeAdText(
    modifier: Modifier = Modifier,
    headline: String?,
    headlineMaxLines: Int,
    headlineSpacer: Dp,
    body: String?,
    bodySpacer: Dp,
    attribution: String?,
    nativeAdDefaults: NativeDefaults,
    onClick: (String) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Attribution and headline have their own click handlers that report their field names.
        // The body text has none, so taps on it reach the container, which reports BODY_FIELD.
        Text(
            text = attribution ?: "",
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick(ATTRIBUTION_FIELD) },
            color = nativeAdDefaults.adChoiceColor,
            textAlign = nativeAdDefaults.textAlign,
            style = nativeAdDefaults.attributionStyle ?: LocalTextStyle.current
        )
        Spacer(Modifier.height(headlineSpacer))
        Text(
            text = headline ?: "",
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick(HEADLINE_FIELD) },
            color = nativeAdDefaults.headlineColor,
            textAlign = nativeAdDefaults.textAlign,
            overflow = TextOverflow.Ellipsis,
            maxLines = headlineMaxLines,
            style = nativeAdDefaults.headlineTextStyle ?: LocalTextStyle.current,

            )
        Spacer(Modifier.height(bodySpacer))
        // The body sets no maxLines, so its length is bounded only by the space left inside the
        // fixed-height parent.
        Text(
            text = body ?: "",
            modifier = Modifier.fillMaxWidth(),
            color = nativeAdDefaults.bodyColor,
            textAlign = nativeAdDefaults.textAlign,
            overflow = TextOverflow.Ellipsis,
            style = nativeAdDefaults.bodyTextStyle ?: LocalTextStyle.current,
            )
    }
}
