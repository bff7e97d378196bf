/*
 * Gives a FrameLayout a ShapeBuilder background described by an ActionColor: one overall radius or
 * four corner radii, a stroke, and a gradient or solid fill. init reads XML attributes into a
 * ShapeRefresher, whose refresh calls build, and draws it once. bindActionParser then switches to
 * an ActionParser's per-state colours, and the setEnabled and setSelected overrides repaint from
 * that parser when the state changes. Every path ends in setShape, the one place the drawable is
 * built and applied.
 */
package com.pridarix.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soulmayon.share_widget.R;

import java.util.Objects;

import action.ActionColor;
import action.ActionParser;
import shape.ShapeBuilder;

/**
 * 用于设置各种圆角矩形样式的FrameLayout容器。
 *
 */
public class VariedFrameLayout extends FrameLayout implements ActionColor.Buildable {
    private ShapeRefresher refresher;
    /**
     * Stays null until bindActionParser is called; while it is null, setEnabled and setSelected
     * only change state and leave the background alone.
     */
    private ActionParser actionParser;

    /**
     * Reads the colour for the current drawable state, or 0 if no entry matches. The result is
     * fixed at that setShape call and does not follow later state changes on its own.
     */
    private int resolveColor(ColorStateList color) {
        return color.getColorForState(getDrawableState(), 0);
    }

    private void init(Context context, AttributeSet attr) {
        refresher = new ShapeRefresher(VariedFrameLayout.this);

        if(attr != null) {
            TypedArray typedArray = null;
            try {
                // Missing attributes default to 0 for sizes and shape type, and to -1 for stroke
                // and fill colours. totalRadius and strokeWidth are truncated to whole pixels,
                // while getDimensionPixelSize rounds the corner radii and keeps any nonzero one at
                // least one pixel.
                typedArray = context.obtainStyledAttributes(attr, R.styleable.VariedFrameLayout);
                // totalRadius
                refresher.totalRadius = typedArray.getDimensionPixelOffset(R.styleable.VariedFrameLayout_totalRadius, 0);
                // radiusTopLeft
                refresher.radiusTopLeft = typedArray.getDimensionPixelSize(R.styleable.VariedFrameLayout_radiusTopLeft, 0);
                // radiusTopRight
                refresher.radiusTopRight = typedArray.getDimensionPixelSize(R.styleable.VariedFrameLayout_radiusTopRight, 0);
                // radiusBottomLeft
                refresher.radiusBottomLeft = typedArray.getDimensionPixelSize(R.styleable.VariedFrameLayout_radiusBottomLeft, 0);
                // radiusBottomRight
                refresher.radiusBottomRight = typedArray.getDimensionPixelSize(R.styleable.VariedFrameLayout_radiusBottomRight, 0);
                // gradientOrientation
                refresher.gradientOrientation = toOrientation(typedArray.getInt(R.styleable.VariedFrameLayout_gradientOrientation, 0));
                // strokeColor
                refresher.strokeColor = typedArray.getColor(R.styleable.VariedFrameLayout_strokeColor, -1);
                // strokeWidth
                refresher.strokeWidth = typedArray.getDimensionPixelOffset(R.styleable.VariedFrameLayout_strokeWidth, 0);
                // solidBac
                refresher.solidBac = typedArray.getColor(R.styleable.VariedFrameLayout_solidBac, -1);
                // shapeType
                refresher.shapeType = typedArray.getInteger(R.styleable.VariedFrameLayout_shapeType, 0);

                // An exception in any read or in this draw skips the rest of the block and is
                // ignored.
                build();
            } catch (Exception e) {

            } finally {
                // recycle runs in finally so the TypedArray is returned even when a read fails.
                if(typedArray != null) {
                    typedArray.recycle();
                }
            }
        }
    }

    /**
     * Integers 0 to 7 turn the gradient's start side clockwise in 45-degree steps from the top;
     * any other value gives LEFT_RIGHT, the same as 6.
     */
    private GradientDrawable.Orientation toOrientation(int attrValue) {
        switch (attrValue) {
            case 0:
                return GradientDrawable.Orientation.TOP_BOTTOM;
            case 1:
                return GradientDrawable.Orientation.TR_BL;
            case 2:
                return GradientDrawable.Orientation.RIGHT_LEFT;
            case 3:
                return GradientDrawable.Orientation.BR_TL;
            case 4:
                return GradientDrawable.Orientation.BOTTOM_TOP;
            case 5:
                return GradientDrawable.Orientation.BL_TR;
            case 6:
                return GradientDrawable.Orientation.LEFT_RIGHT;
            case 7:
                return GradientDrawable.Orientation.TL_BR;
        }
        return GradientDrawable.Orientation.LEFT_RIGHT;
    }

    private void setShape(ActionColor result) {
        // A nonzero total radius overrides the corners. When it is 0, the top-left, top-right,
        // bottom-left and bottom-right values go to radii in that order. Stroke width and colour
        // apply either way.
        ShapeBuilder builder = (result.getTotalRadius() != 0 ?
                ShapeBuilder.create().shapeType(result.getShapeType()).radius(result.getTotalRadius())
                :
                ShapeBuilder.create().shapeType(result.getShapeType()).radii(result.getTopLeftRadius(), result.getTopRightRadius(), result.getBottomLeftRadius(), result.getBottomRightRadius()))
                .stroke(result.getStrokeWidth(), result.getStrokeColor());
        // A gradient needs an orientation plus start and end colours, and a centre colour adds a
        // middle stop. If any of the three is missing, the solid colour is used instead.
        if(result.getGradientOrientation() != null && result.getStartColor() != null && result.getEndColor() != null) {
            if(result.getCenterColor() != null) {
                builder.gradientWithCenter(result.getGradientOrientation(), resolveColor(result.getStartColor()), resolveColor(result.getCenterColor()), resolveColor(result.getEndColor()));
            }else {
                builder.gradient(result.getGradientOrientation(), resolveColor(result.getStartColor()), resolveColor(result.getEndColor()));
            }
        }else {
            builder.solid(result.getSolidColor());
        }
        builder.into(this);
    }

    /**
     * Each constructor runs init after super. Without an AttributeSet, init creates the refresher
     * but draws nothing.
     */
    public VariedFrameLayout(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public VariedFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public VariedFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public VariedFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * An ActionColor tied to one layout; refresh repaints that layout from this object through
     * build.
     */
    public static class ShapeRefresher extends ActionColor {
        private VariedFrameLayout view;

        public ShapeRefresher(VariedFrameLayout view) {
            this.view = view;
        }

        @Override
        public void refresh() {
            view.build();
        }
    }

    public ShapeRefresher getRefresher() {
        return refresher;
    }

    /**
     * Needs a parser with a normal colour. Disabled state is checked before selection, and a
     * missing disabled or selected colour falls back to normal. For example, a disabled, selected
     * view with no disabled colour gets normal, not selected. This replaces the XML shape until
     * build is called.
     */
    public void bindActionParser(ActionParser actionParser) {
        Objects.requireNonNull(actionParser, "ActionParser cannot Null");
        Objects.requireNonNull(actionParser.getNormalColor(), "Normal ActionColor cannot Null");
        this.actionParser = actionParser;
        ActionColor result = null;
        // 选中状态优先
        if(isEnabled()) {
            if(isSelected()) {
                if(actionParser.getSelectedColor() != null) {
                    result = actionParser.getSelectedColor();
                }else {
                    result = actionParser.getNormalColor();
                }
            }else {
                result = actionParser.getNormalColor();
            }
        }else {
            if(actionParser.getDisabledColor() != null) {
                result = actionParser.getDisabledColor();
            }else {
                result = actionParser.getNormalColor();
            }
        }
        this.setShape(result);
    }

    @Override
    public void build() {
        // Paints the refresher, not the parser, so after bindActionParser it restores the
        // XML-based shape until a later state change repaints from the parser.
        if (refresher != null) {
            setShape(refresher);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:{

                break;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Enabling switches to the normal colour, or to the disabled one if normal is absent.
        // Disabling switches to the disabled colour when one is set.
        if(actionParser != null) {
            if(enabled) {
                if(actionParser.getNormalColor() != null) {
                    setShape(actionParser.getNormalColor());
                }else if(actionParser.getDisabledColor() != null){
                    setShape(actionParser.getDisabledColor());
                }
            }else if(actionParser.getDisabledColor() != null) {
                setShape(actionParser.getDisabledColor());
            }
        }
        // super runs after the repaint, so resolveColor still sees the previous drawable state for
        // gradient colours.
        super.setEnabled(enabled);
    }

    @Override
    public void setSelected(boolean selected) {
        // The enabled state is not consulted here, so selecting a disabled view that has a
        // selected colour replaces its disabled colour. Deselecting paints normal when it is
        // present.
        if(actionParser != null) {
            if(selected) {
                if(actionParser.getSelectedColor() != null) {
                    setShape(actionParser.getSelectedColor());
                }else if(actionParser.getNormalColor() != null){
                    setShape(actionParser.getNormalColor());
                }
            }else {
                if(actionParser.getNormalColor() != null) {
                    setShape(actionParser.getNormalColor());
                }
            }
        }
        super.setSelected(selected);
    }
}
