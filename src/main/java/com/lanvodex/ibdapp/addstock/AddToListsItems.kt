/*
 * Shows each stock list as a tappable row that marks whether the list is selected. AddToListsItems
 * looks up each list's listId in selectedIds and builds one AddToListRow per list. A tap reports
 * the opposite of the row's current state to onToggle along with the list. The rows keep no state
 * of their own, so a row's icon only changes once the caller passes in an updated selectedIds.
 */
package com.lanvodex.ibdapp.addstock

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lanvodex.ibdapp.R
import com.lanvodex.ibdapp.model.StockListDB

@Composable
fun AddToListsItems(
    lists: List<StockListDB>,
    selectedIds: Set<Long>,
    onToggle: (StockListDB, Boolean) -> Unit
) {
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        items(lists.size) { index ->
            val item = lists[index]
            // A list counts as selected only if its listId is in selectedIds, so any id missing
            // from the set shows the add icon.
            val isSelected = selectedIds.contains(item.listId)
            // The lambda captures this row's item, so the caller is told which list changed and
            // not just the new checked value.
            AddToListRow(
                list = item,
                isSelected = isSelected,
                onCheckedChange = { checked -> onToggle(item, checked) }
            )
        }
    }
}

@Composable
fun AddToListRow(
    list: StockListDB,
    isSelected: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(46.dp)
            .clickable {
                // The new value is the negation of the isSelected passed in, so a tap on a
                // selected row reports false and a tap on an unselected row reports true. The
                // displayed state only flips after the caller recomposes with a changed
                // selectedIds.
                onCheckedChange(!isSelected)
            }
            .padding(horizontal = 12.dp, vertical = 0.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Name
        Text(
            text = list.listName ?: "",
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 12.dp),
            color = colorResource(R.color.color_gray),
            fontSize = 14.sp
        )

        // Icon
        val iconRes = if (isSelected) R.drawable.ic_check_16dp else R.drawable.ic_add_gray_16dp
        // The check icon is shown when the list is selected and the gray add icon when it is not,
        // which is how the row shows which way a tap will toggle it.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .size(16.dp),
            tint = Color.Unspecified // don't tint; keep original colors from resource
        )

        // Divider (bottom)
        HorizontalDivider(
            modifier = Modifier.align(Alignment.BottomCenter),
            thickness = 1.dp,
            color = colorResource(R.color.color_divider)
        )
    }
}
