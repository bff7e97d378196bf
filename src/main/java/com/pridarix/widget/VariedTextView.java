/*
 * An AppCompatTextView with a ShapeBuilder background built from an ActionColor, plus a typeface
 * loaded once from the app assets and shared by all instances. init applies that typeface, reads
 * XML attributes into a TaggedShape whose refresh calls build, and draws it. bindActionParser
 * switches to an ActionParser's per-state colours and attaches the chosen colour to this view.
 * onWindowVisibilityChanged attaches or detaches the parser's selected colour as the window shows
 * or hides, and the setEnabled and setSelected overrides repaint on state changes. setShape is the
 * one place the drawable is built and applied.
 */
package com.pridarix.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.soulmayon.share_widget.R;

import java.util.Objects;

import action.ActionColor;
import action.ActionParser;
import shape.ShapeBuilder;

public class VariedTextView extends androidx.appcompat.widget.AppCompatTextView implements ActionColor.Buildable {

    private TaggedShape shape;
    /**
     * Null until bindActionParser is called; while it is null, the state setters and visibility
     * changes do nothing beyond the superclass.
     */
    private ActionParser actionParser;
	private Context context;
	
    /**
     * Colour for the current drawable state, or 0 if none matches, captured when setShape runs.
     */
    private int resolveColor(ColorStateList color) {
        return color.getColorForState(getDrawableState(), 0);
    }
	
	/**
	 * Same rules as the frame layout's setShape: a nonzero total radius beats the four corners,
	 * and a gradient needs an orientation plus start and end colours. Otherwise the solid colour
	 * fills.
	 */
	private void setShape(ActionColor result) {
        ShapeBuilder builder = (result.getTotalRadius() != 0 ?
                ShapeBuilder.create().shapeType(result.getShapeType()).radius(result.getTotalRadius())
                :
                ShapeBuilder.create().shapeType(result.getShapeType()).radii(result.getTopLeftRadius(), result.getTopRightRadius(), result.getBottomLeftRadius(), result.getBottomRightRadius()))
                .stroke(result.getStrokeWidth(), result.getStrokeColor());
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
		this.setPadding(this.getPaddingLeft(), this.getPaddingTop(), this.getPaddingRight(), this.getPaddingBottom());
    }
	
	@Override
	public void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		// Only the selected colour is attached here, and attach(null) on INVISIBLE or GONE undoes
		// it. Normal or disabled colours attached in bindActionParser are left as they are.
		if(visibility == VISIBLE){
			if(actionParser != null && actionParser.getSelectedColor() != null){
				actionParser.getSelectedColor().attach(this);
			}
		}else if((visibility == INVISIBLE) || (visibility == GONE)){
			if(actionParser != null && actionParser.getSelectedColor() != null){
				actionParser.getSelectedColor().attach(null);
			}
		}
	}
	
	
    private void init(Context context, AttributeSet attr) {
		this.context = context;
        shape = new TaggedShape(VariedTextView.this);
		// The typeface is set before the attributes are read, so it applies even without an
		// AttributeSet or when a read fails.
		this.setTypeface(FontLoader.getTypeface(getContext()));
        if(attr != null) {
            TypedArray typedArray = null;
            try {
                // Defaults are 0 for sizes and shape type and -1 for stroke and fill colours.
                // totalRadius and strokeWidth are truncated to pixels, while the corner radii are
                // rounded.
                typedArray = context.obtainStyledAttributes(attr, R.styleable.VariedTextView);
                // totalRadius
                shape.totalRadius = typedArray.getDimensionPixelOffset(R.styleable.VariedTextView_totalRadius, 0);
                // radiusTopLeft
                shape.radiusTopLeft = typedArray.getDimensionPixelSize(R.styleable.VariedTextView_radiusTopLeft, 0);
                // radiusTopRight
                shape.radiusTopRight = typedArray.getDimensionPixelSize(R.styleable.VariedTextView_radiusTopRight, 0);
                // radiusBottomLeft
                shape.radiusBottomLeft = typedArray.getDimensionPixelSize(R.styleable.VariedTextView_radiusBottomLeft, 0);
                // radiusBottomRight
                shape.radiusBottomRight = typedArray.getDimensionPixelSize(R.styleable.VariedTextView_radiusBottomRight, 0);
                // gradientOrientation
                shape.gradientOrientation = toOrientation(typedArray.getInt(R.styleable.VariedTextView_gradientOrientation, 0));
                // strokeColor
                shape.strokeColor = typedArray.getColor(R.styleable.VariedTextView_strokeColor, -1);
                // strokeWidth
                shape.strokeWidth = typedArray.getDimensionPixelOffset(R.styleable.VariedTextView_strokeWidth, 0);
                // solidBac
                shape.solidBac = typedArray.getColor(R.styleable.VariedTextView_solidBac, -1);
                // shapeType
                shape.shapeType = typedArray.getInteger(R.styleable.VariedTextView_shapeType, 0);
                // Any exception skips the remaining reads and this draw and is ignored; finally
                // still recycles the TypedArray.
                build();
            }catch (Exception e) {

            }finally {
                if(typedArray != null) {
                    typedArray.recycle();
                }
            }
        }
    }

    /**
     * Same table as the frame layout: 0 to 7 step the start side clockwise from the top, and
     * anything else gives LEFT_RIGHT.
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

    /**
     * An ActionColor bound to one text view. It also stores a tag string, which the code here only
     * sets and returns; refresh repaints the view from this shape.
     */
    public static class TaggedShape extends ActionColor {
        private VariedTextView view;
        private String tag;

        public TaggedShape(VariedTextView view) {
            this.view = view;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        @Override
        public void refresh() {
            view.build();
        }
    }

    public TaggedShape getShape() {
        return shape;
    }

    @Override
    public void build() {
        // Paints the XML-based shape, not the parser's colours, so calling it after
        // bindActionParser swaps out the parser's look until a later state change.
        if (shape != null) {
            setShape(shape);
        }
    }

    /**
     * Needs a parser with a normal colour. Disabled is checked before selection, a missing
     * disabled or selected colour falls back to normal, and the chosen colour is attached to this
     * view before painting. For example, an enabled, selected view without a selected colour
     * attaches and paints normal.
     */
    public void bindActionParser(ActionParser actionParser) {
        Objects.requireNonNull(actionParser, "ActionParser cannot Null");
        Objects.requireNonNull(actionParser.getNormalColor(), "Normal ActionColor cannot Null");
        this.actionParser = actionParser;
        ActionColor result;
        // 选中状态优先
        if(isEnabled()) {
            if(isSelected()) {
                if(actionParser.getSelectedColor() != null) {
                    result = actionParser.getSelectedColor();
					result.attach(this);
                }else {
                    result = actionParser.getNormalColor();
					result.attach(this);
                }
            }else {
                result = actionParser.getNormalColor();
				result.attach(this);
            }
        }else {
            if(actionParser.getDisabledColor() != null) {
                result = actionParser.getDisabledColor();
				result.attach(this);
            }else {
                result = actionParser.getNormalColor();
				result.attach(this);
            }
        }
        this.setShape(result);
    }

    // 缓存从assets加载的字体
    public static class FontLoader {
        /**
         * Static cache shared by every VariedTextView. Both methods lock the class, so concurrent
         * first calls load the font once.
         */
        private static Typeface typeface = null;
        /**
         * Forgets the cached typeface so the next getTypeface reloads it; views that already
         * received it keep it.
         */
        public static synchronized void clearCache(){
            FontLoader.typeface = null;
		}
		
        public static synchronized Typeface getTypeface(Context context){
            // A failed load leaves the cache null and returns null, so each later call tries the
            // asset again.
            if (FontLoader.typeface == null){
				try{
					FontLoader.typeface = Typeface.createFromAsset(context.getAssets(), "SYPro.ttf");
				}catch(Exception e){}
            }
            return typeface;
        }
    }

    /**
     * Each constructor runs init after super, so the typeface and XML shape are applied during
     * construction.
     */
    public VariedTextView(Context context) {
        super(context);
        init(context, null);
    }

    public VariedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public VariedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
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
        if(actionParser != null) {
            // Enabling switches to the normal colour, or to the disabled one if normal is absent.
            // Disabling switches to the disabled colour when one is set. Unlike bindActionParser,
            // neither setter calls attach.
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
        // super runs after the repaint, so gradient colours are resolved against the previous
        // drawable state.
        super.setEnabled(enabled);
    }

    @Override
    public void setSelected(boolean selected) {
        // Ignores the enabled state, so selecting a disabled view that has a selected colour
        // replaces its disabled look. Deselecting paints normal if it is present.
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
