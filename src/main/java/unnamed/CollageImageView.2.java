// initTouchHandler of CollageImageView: no file calls it (CollageView.onTouchEvent moves, scales and turns the photos itself); not compiled.
    public final void initTouchHandler() {
        CollageTouchListener touchListener = new CollageTouchListener();
        touchListener.activePointerId = -1;
        new Rect();
        new Rect();
        GestureListener gestureListener = new GestureListener();
        gestureListener.vector = new Vector2D(0f, 0f);
        touchListener.gestureDetector = new CollageGestureDetector(gestureListener);
        setOnTouchListener(touchListener);
    }

