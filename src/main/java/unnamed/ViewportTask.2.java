// Library cases of ViewportTask that no app code reaches (not compiled).
      default:
            InputBoxHolder holder = (InputBoxHolder)this.owner;
            ScrollTarget target = (ScrollTarget) holder.target;
            int paddingLeft = target.view.getPaddingLeft();
            int paddingRight = target.view.getPaddingRight();
            int paddingTop = target.view.getPaddingTop();
            int inputHeight = ((InputBox) holder.inputBox).getHeight();
            int paddingBottom = target.view.getPaddingBottom();
            /**
             * The view is padded and scrolled only when its bottom padding differs from the input
             * box height. The scroll is this.width minus this.height along y: for example, 900 and
             * 600 give 300 px.
             */
            if (inputHeight != paddingBottom) {
               target.view.setPadding(paddingLeft, paddingTop, paddingRight, inputHeight);
               int scrollDelta = this.width - this.height;
               target.view.scrollBy(0, scrollDelta);
            }
