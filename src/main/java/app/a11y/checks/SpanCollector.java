/*
 * Walks a tree of view nodes depth-first and appends drawable shapes to the caller's list. Each
 * node's detected items and decorations become rounded rectangles whose colour alpha is the item
 * opacity times the alpha accumulated down the tree. Nodes whose bounds overlap the inherited clip
 * also add a clip region pairing full and visible bounds. Per node the list order is items, clip
 * region, the children's shapes, then decorations.
 */
package app.a11y.checks;

import android.graphics.Rect;

import app.util.RectKt;
import snapshot.Snapshot.Frame.Screen.ViewNode;

import java.util.List;

public final class SpanCollector {

  public static void collectTextSpans(float parentAlpha,
                               List<ViewNode.DetectedItem> items, List<ClipShape> shapes) {
    for (ViewNode.DetectedItem item : items) {
      // A missing corner radius means square corners; a missing opacity leaves alpha at 0, making
      // the item fully transparent.
      float cornerRadius = 0f;
      if (item.getCornerRadius() != null) {
        cornerRadius = item.getCornerRadius();
      }
      int color = item.getColor();
      float alpha = 0f;
      if (item.getOpacity() != null) {
        alpha = item.getOpacity();
      }
      // Replace the color's alpha channel with the combined opacity
      int alphaInt = (int) (alpha * parentAlpha * 255);
      // The colour's own alpha is discarded: opacity 0.5 under parent alpha 0.8 gives 0.4 × 255 =
      // 102 (0x66), so 0xFFFF0000 becomes 0x66FF0000.
      color = alphaInt << 24 | (color & 0xFFFFFF);
      shapes.add(new ClipShape.RoundedRect(RectKt.toRectF(item.getBounds()), cornerRadius, color));
    }
  }

  public static void collectSpans(List<ViewNode> nodes, Rect parentClip,
                                  float parentAlpha, List<ClipShape> shapes) {
    for (ViewNode node : nodes) {
      // A node without its own alpha counts as fully opaque and just inherits the parent's alpha.
      float ownAlpha = node.getAlpha() != null ? node.getAlpha() : 1.0f;
      float alpha = ownAlpha * parentAlpha;

      // A node with zero combined alpha is skipped along with its entire subtree, decorations
      // included.
      if (alpha == 0f) {
        continue;
      }
      // Intersecting a copy keeps the node's own bounds intact; if there is no overlap, intersect
      // leaves the copy at the node's full bounds.
      Rect bounds = new Rect(node.getBounds());
      boolean hasClip = bounds.intersect(parentClip);
      if (node.getItems() != null) {
        collectTextSpans(alpha, node.getItems(), shapes);
      }
      if (hasClip) {
        // Pairs the node's full rectangle with its part inside the parent clip.
        shapes.add(new ClipShape.ClipRegion(RectKt.toRectF(node.getBounds()), RectKt.toRectF(bounds)));
      }
      if (node.getChildren() != null) {
        // Children are clipped by this node's clipped bounds and multiply in its combined alpha.
        collectSpans(node.getChildren(), bounds, alpha, shapes);
      }
      if (node.getDecorations() != null) {
        collectTextSpans(alpha, node.getDecorations(), shapes);
      }
    }
  }
}
