package com.cv.docscanner.activity

import android.widget.ImageView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.Glide
import com.cv.docscanner.R

/**
 * The What's New screen of VersionChangeListActivity (the same composables in Java form:
 * unnamed/CommonUtils.2.java: WhatsNewScreen, WhatsNewTopBar, FeatureList, WhatsNewImage;
 * unnamed/WhatsNewLambda.java: the list body). It shows one version, the first visible
 * one until another is picked, with its visible features and, when the entry asks for it, the other
 * versions to pick from. Back (bar or system) clears a picked version first, then calls onBack.
 */
@Composable
fun WhatsNewScreen(entries: List<WhatsNewEntry>, onBack: () -> Unit) {
    val visible = remember(entries) { entries.filter { it.isVisibleVersionId } }
    var selectedId by rememberSaveable { mutableStateOf<String?>(null) }
    // A picked id that is no longer visible falls back to the first visible entry.
    val entry = visible.firstOrNull { it.id == selectedId } ?: visible.firstOrNull()
    if (entry == null) {
        Text("No version data found", color = MaterialTheme.colorScheme.error)
        return
    }
    val listState = rememberLazyListState()
    LaunchedEffect(selectedId) { listState.scrollToItem(0) }
    BackHandler(selectedId != null) { selectedId = null }
    Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        WhatsNewTopBar { if (selectedId != null) selectedId = null else onBack() }
        LazyColumn(
            Modifier.fillMaxSize().padding(horizontal = 24.dp), listState,
            contentPadding = PaddingValues(bottom = 34.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            item { VersionCard(entry, null) }
            entry.features.forEach { section ->
                items(section.item.filter { it.isVisible }) { FeatureCard(it) }
            }
            if (entry.showHistory) {
                // The history lists every other visible version; a tap shows that version.
                items(visible.filter { it.id != entry.id }) { old -> VersionCard(old) { selectedId = old.id } }
            }
        }
    }
}

/** A version's card: its id, title and description; clickable when onClick is given. */
@Composable
private fun VersionCard(entry: WhatsNewEntry, onClick: (() -> Unit)?) {
    Card(
        modifier = if (onClick != null) Modifier.fillMaxWidth().clickable(onClick = onClick) else Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Column(Modifier.padding(16.dp)) {
            Text("Version ${entry.id ?: ""}", fontWeight = FontWeight.Bold, color = MaterialTheme.colorScheme.primary)
            entry.title?.let { Text(it, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(top = 8.dp)) }
            entry.description?.let { Text(it, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(top = 4.dp)) }
        }
    }
}

/** One feature: its icon (a URL, app icon as placeholder), title, subtitle and, when both are set, its link. */
@Composable
private fun FeatureCard(item: FeatureItem) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            if (!item.icon.isNullOrBlank()) {
                AndroidView(
                    factory = { ImageView(it) },
                    modifier = Modifier.size(48.dp).clip(RoundedCornerShape(12.dp)),
                    update = { Glide.with(it).load(item.icon).placeholder(R.drawable.docscannerr).into(it) }
                )
            }
            Column(Modifier.padding(start = 12.dp)) {
                Text(item.title.orEmpty(), fontWeight = FontWeight.Bold)
                if (!item.subtitle.isNullOrBlank()) Text(item.subtitle, style = MaterialTheme.typography.bodyMedium)
                val link = item.linkUrl
                if (!link.isNullOrBlank() && !item.linkText.isNullOrBlank()) {
                    Text(
                        item.linkText, color = MaterialTheme.colorScheme.primary,
                        modifier = Modifier.padding(top = 4.dp).clickable { AppSettings.openAppWeb(link) }
                    )
                }
            }
        }
    }
}

/** The bar: a round back button at the start and the centred "What's New" title. */
@Composable
private fun WhatsNewTopBar(onBack: () -> Unit) {
    Box(
        Modifier.fillMaxWidth().statusBarsPadding().height(56.dp).padding(horizontal = 16.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Text("What's New", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
        }
        Box(
            Modifier.size(28.dp).clip(CircleShape)
                .border(BorderStroke(1.5.dp, Color.Gray.copy(alpha = 0.4f)), CircleShape)
                .clickable(onClick = onBack),
            contentAlignment = Alignment.Center
        ) {
            Icon(Icons.Default.ArrowBack, contentDescription = "Back", modifier = Modifier.size(20.dp))
        }
    }
}
