// Library cases of ScanUtils that no app code reaches (not compiled).
import com.cv.docscanner.model.AboutViewModel;

	public static final IoExecutor ioLock = new IoExecutor(13);

	public static final DispatcherHolder defaultDispatcher = new DispatcherHolder(6);

	public static final LockHolder viewModelLock = new LockHolder(5);

	public static final Object resolveTypeface(
			int fontSynthesis,
			Object currentTypeface,
			TypefaceKey key,
			TextWeight variation,
			int fontStyle
	) {
		// Anything that is not a platform Typeface is returned as it is, without synthesis.
		if (!(currentTypeface instanceof Typeface)) return currentTypeface;

		// Bold is synthesized only when bit 1 is set, the requested weight differs from the key's
		// weight, the requested weight is at least BOLD_THRESHOLD, and the key's own weight is
		// below it. A font that is already bold is never made bolder.
		boolean needsBold = ((fontSynthesis & 1) != 0)
				&& !ObjectUtils.areEqual(key.fontWeight, variation)
				&& variation.compareTo(TextWeight.BOLD_THRESHOLD) >= 0
				&& ObjectUtils.compare(
				key.fontWeight.weight,
				TextWeight.BOLD_THRESHOLD.weight
		) < 0;

		// Bit 2 allows italic synthesis. Only a fontStyle of 1 actually results in italic below.
		boolean needsItalic = (fontSynthesis & 2) != 0
				&& fontStyle != 0;

		if (!needsItalic && !needsBold) return currentTypeface;

		// Before API 28, Typeface.create accepts only the four style constants, so the weight
		// falls back to plain BOLD.
		if (Build.VERSION.SDK_INT < 28) {
			int style = 0;
			boolean wantItalic = needsItalic && fontStyle == 1;
			if (wantItalic && needsBold) style = Typeface.BOLD_ITALIC;
			else if (needsBold) style = Typeface.BOLD;
			else if (wantItalic) style = Typeface.ITALIC;

			return Typeface.create(
					(Typeface) currentTypeface,
					style
			);
		}

		// From API 28 on the exact requested weight is used when bold is synthesized. Otherwise
		// the key's own weight is kept.
		int weight = needsBold ? variation.weight : key.fontWeight.weight;

		boolean italic = needsItalic && fontStyle == 1;

		return TypefaceApi28.create((Typeface) currentTypeface, weight, italic);
	}

	public static ResourceHolder createFlowWrapper(int bufferCapacity, ProducerBlock producer) {
		ChannelBuffer channel = new ChannelBuffer(bufferCapacity);
		return new ResourceHolder(channel, producer, defaultDispatcher, false, 19);
	}

	public static final UnsignedInt parseUnsignedInt(String s) {
		BackupFileUtils.checkRadix(10);
		int len = s.length();
		if (len != 0) {
			int firstChar = s.charAt(0);
			int start;
			// The digit test and the plus check compare against the char codes of '0' (48) and '+'
			// (43). A leading '+' is allowed only when more characters follow it. Any other
			// non-digit first character, '-' included, returns null.
			if (ObjectUtils.compare(firstChar, 48) >= 0) {
				start = 0;
			} else {
				if (len == 1 || firstChar != 43) {
					return null;
				}

				start = 1;
			}

			// 119304647 is 4294967295 / 36. It is a cheap first bound: while the result stays at
			// or below it, multiplying by 10 cannot overflow. Beyond it the exact radix-10 bound
			// 429496729 (4294967295 / 10) is checked once. In the unsigned comparison, -1717986919
			// corresponds to 429496729.
			int limit = 119304647;

			int result;
			for(result = 0; start < len; ++start) {
				int digit = Character.digit(s.charAt(start), 10);
				if (digit < 0) {
					return null;
				}

				// Comparing the values after XOR with MIN_VALUE gives an unsigned comparison of
				// signed ints.
				if (Integer.compare(result ^ Integer.MIN_VALUE, limit ^ Integer.MIN_VALUE) > 0) {
					if (limit != 119304647 || Integer.compare(result ^ Integer.MIN_VALUE, -1717986919) > 0) {
						return null;
					}

					limit = 429496729;
				}

				int next = result * 10;
				result = next + digit;
				// Adding the digit wraps only past 4294967295. A wrapped sum comes out smaller
				// than result * 10, which is what this test detects. For example, "4294967296"
				// returns null.
				if (Integer.compare(result ^ Integer.MIN_VALUE, next ^ Integer.MIN_VALUE) < 0) {
					return null;
				}
			}

			return new UnsignedInt(result);
		} else {
			return null;
		}
	}

	public static final void DrawProgressIndicator(
			UiModifier modifier,
			OutlineFactory colors,
			TrackLike trackColors,
			SizeParams circularIndicatorTrackGapSize,
			ShapeLike circularIndicatorTrackCornerRadius,
			androidx.compose.runtime.internal.ComposableLambda content,
			RenderState $composer,
			int $changed,
			int $default
	) {
		ComposerLike composer = (ComposerLike) $composer;
		composer.startRestartGroup(1359693790);
		int $changed1 = (($changed & 6) == 0 ? $changed | (composer.changed(modifier) ? 4 : 2) : $changed)
				| (composer.changed(colors) ? 32 : 16);

		TrackLike deepCopy = trackColors;
		if (($default & 4) == 0) {
			$changed1 |= (composer.changed(trackColors) ? 256 : 128);
		} else {
			$changed1 |= 128;
		}

		$changed1 |= (composer.changed(circularIndicatorTrackGapSize) ? 2048 : 1024);

		ShapeLike shape = circularIndicatorTrackCornerRadius;
		if (($default & 16) != 0) {
			$changed1 |= 0x6000;
		} else {
			$changed1 |= (composer.changed(circularIndicatorTrackCornerRadius) ? 16384 : 8192);
		}

		// Under the Compose change-flag layout, each parameter has 3 bits. The body is skipped
		// only when every tracked parameter is reported unchanged, which is what the comparison
		// with 74898 tests.
		if (composer.shouldExecute($changed1 & 1, (0x12493 & $changed1) != 74898)) {
			composer.startDefaults();
			if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
				composer.skipToGroupEnd();
				if (($default & 4) != 0) {
					$changed1 &= ~0x380;
				}
			} else {
				if (($default & 4) != 0) {
					// When the track parameter is omitted (default bit 4), the track comes from
					// the theme colors in scope. Its change bits are then cleared, because the
					// caller's value does not count.
					deepCopy = CommonUtils.defaultTrack((ThemeColors) composer.consume(ThemeLocals.COLORS));
					$changed1 &= ~0x380;
				}

				if (($default & 16) != 0) {
					shape = null;
				}
			}

			composer.endDefaults();
			long trackColor = deepCopy.trackColor;
            long gapColor = deepCopy.gapColor;
			float gapSize = circularIndicatorTrackGapSize.size;

			composer.startReplaceGroup(-1763481333);
			composer.startReplaceGroup(167751211);
			// The gap size is remembered from the first composition only. A later change to
			// circularIndicatorTrackGapSize does not change the state held here.
			Object remembered = composer.rememberedValue();
			if (remembered == ComposerMarkers.EMPTY) {
				remembered = AtomicFlagFactory.createState(new DpValue(gapSize));
				composer.updateRememberedValue(remembered);
			}

			StateHolderRef gapSizeState = (StateHolderRef) remembered;
			composer.endGroup(false);
			composer.endGroup(false);

			IndicatorRenderer.render(
					modifier,
					colors,
					trackColor,
					gapColor,
					((DpValue) gapSizeState.getValue()).value,
					shape,
					ComposableLambdas.wrap(-97109725, new ComposeContentLambda(content), composer),
					composer,
					$changed1 & 0xe | 0xc00000 | $changed1 & 0x70 | $changed1 << 6 & 0x380000,
					16
			);
		} else {
			composer.skipToGroupEnd();
		}

		RecomposeScopeRef scope = composer.endRestartGroup();
		if (scope != null) {
			// The recompose block keeps the resolved track and shape together with the original
			// flags, so a restart gets the same inputs.
			scope.updateBlock = new IndicatorRecomposeLambda(modifier, colors, deepCopy, circularIndicatorTrackGapSize, shape, content, $changed, $default);
		}

	}

	public static final void layoutView(@NonNull AndroidViewWrapper view, @NonNull androidx.compose.ui.node.b nodeCoordinator) {
		// The position packs two floats into one long: x in the high 32 bits and y in the low 32
		// bits. Each is rounded to whole pixels before layout.
		long position = ((NodeCoordinates) nodeCoordinator.G.d).localToRoot(0L);
		int x = Math.round(Float.intBitsToFloat((int) (position >> 32)));
		int y = Math.round(Float.intBitsToFloat((int) (position & 0xffffffffL)));
		view.layout(x, y, x + view.getMeasuredWidth(), y + view.getMeasuredHeight());
	}

	public static int calculatePenalty(@NonNull CellMatrix matrix, boolean isHorizontal) {
		int penalty = 0;
		int iLimit = isHorizontal ? matrix.height : matrix.width;
		int jLimit = isHorizontal ? matrix.width : matrix.height;
		byte[][] bits = matrix.bits;
		for (int i = 0; i < iLimit; i++) {
			int numSameBitCells = 0;
			int prevBit = -1;
			for (int j = 0; j < jLimit; j++) {
				// The same loop walks rows when horizontal and columns otherwise. The limits are
				// swapped to match.
				int bit = isHorizontal ? bits[i][j] : bits[j][i];
				if (bit == prevBit) {
					numSameBitCells++;
				} else {
					if (numSameBitCells >= 5) {
						// Each run of 5 or more equal cells costs 3, plus 1 for each cell beyond
						// 5. A run of 7 therefore adds 5.
						penalty += 3 + (numSameBitCells - 5);
					}
					numSameBitCells = 1; // include the cell itself
					prevBit = bit;
				}
			}
			// A run that reaches the end of the line is never closed by a differing bit, so it is
			// scored here.
			if (numSameBitCells >= 5) {
				penalty += 3 + (numSameBitCells - 5);
			}
		}

		return penalty;
	}

	public static InputImageWriter createImageWriter(
			Surface inputSurface,
			int inputId,
			StreamFormat format,
			Handler handler
	) {
		int sdkInt = Build.VERSION.SDK_INT;
		ImageWriter writer;
		// From API 29 on the writer is created with the requested format. On older versions the
		// format is dropped, only a warning is logged, and maxImages is 1.
		if (sdkInt >= 29) {
			writer = ImageWriterApi29.newInstance(
					format.value,
					inputSurface
			);
		} else {
			Log.w(
					"CXCP",
					"Ignoring format ("
							+ StreamFormat.describe(format.value)
							+ ") for "
							+ "Input-"
							+ inputId
							+ ". Android "
							+ sdkInt
							+ " does not support creating ImageWriters with formats. This may lead to unexpected behaviors."
			);
			writer = ImageWriter.newInstance(inputSurface, 1);
		}

		InputImageWriter imageWriter = new InputImageWriter(writer, inputId);
		// The returned wrapper itself receives the image-released callbacks, on the given handler.
		writer.setOnImageReleasedListener(imageWriter, handler);
		return imageWriter;
	}

	public static final CloseableScope getViewModelScope(AboutViewModel vm) {
		// Holding the lock means two callers cannot each create a scope for the same view model.
		// The scope is stored under the view model's job key, so it is closed together with the
		// view model.
		synchronized (viewModelLock) {
			CloseableScope scope = (CloseableScope) vm.getCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY");
			if (scope == null) {

				// Falls back to the empty context when no main dispatcher is available
				CoroutineContextLike dispatcherContext = DefaultContexts.EMPTY;
				try {
					dispatcherContext = MainDispatcherHolder.DISPATCHER.immediate;
				} catch (MissingDispatcherException | IllegalStateException e) {
				}

				scope = new CloseableScope(dispatcherContext.plus(DelayUtils.newJob()));
				vm.addCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", scope);
			}

			return scope;
		}
	}

	public static final void requestRemeasure(@NonNull androidx.compose.ui.node.a node) {
		NodeUtil.requireOwner(node).onRequestMeasure();
	}

	@NonNull
	public static List loadServices(
			@NonNull Class serviceClass,
			@NonNull Iterable classes,
			@NonNull ClassLoader classLoader,
			@NonNull ServicePredicate predicate
	) {
		Iterable candidates;
		try {
			// If android.app.Application can be loaded, the code is running on Android, and the
			// given class list is used instead of ServiceLoader.
			Class.forName("android.app.Application", false, classLoader);
			candidates = null;
		} catch (Exception e) {
			// Outside Android the providers are found through ServiceLoader
			ServiceLoader serviceLoader = ServiceLoader.load(serviceClass, classLoader);
			// When the given class loader finds no provider, ServiceLoader is tried again with its
			// default loader.
			candidates = !serviceLoader.iterator().hasNext() ? ServiceLoader.load(serviceClass) : serviceLoader;
		}

		if (candidates == null) {
			ArrayList initializedProviders = new ArrayList();
			for (Object element : classes) {
				Class providerClass = (Class) element;
				Object provider = null;
				try {
					// Classes that are not subtypes of serviceClass are silently skipped. Any
					// other failure while creating one aborts with ServiceConfigurationError.
					provider = providerClass.asSubclass(serviceClass).getConstructor().newInstance();
				} catch (ClassCastException e) {
				} catch (Throwable e) {
					throw new ServiceConfigurationError(
							"Provider " + providerClass.getName() + " could not be instantiated " + e,
							e
					);
				}

				if (provider != null) {
					initializedProviders.add(provider);
				}
			}
			candidates = initializedProviders;
		}

		ArrayList filteredServices = new ArrayList();
		for (Object service : candidates) {
			if (predicate.accept(service)) {
				filteredServices.add(service);
			}
		}

		// Services that pass the predicate are sorted in descending order by the comparator. The
		// returned list cannot be modified.
		Collections.sort(filteredServices, Collections.reverseOrder(new ServiceComparator(predicate, 5)));
		return Collections.unmodifiableList(filteredServices);
	}

	public static void logMessage(int level, String text) {
		ads_mobile_sdk.f11.b(level + ": " + text, null);
	}

	public static final UnsignedLong parseUnsignedLong(String s) {
		BackupFileUtils.checkRadix(10);
		int len = s.length();
		if (len != 0) {
			int start = 0;
			char first = s.charAt(0);
			if (ObjectUtils.compare(first, 48) < 0) {
				start = 1;
				if (len == 1 || first != '+') {
					return null;
				}
			}
			// These are the same two bounds for 64 bits: 512409557603043100 is
			// 18446744073709551615 / 36 and 1844674407370955161 is 18446744073709551615 / 10.
			// Input beyond 18446744073709551615 returns null.
			long limit = 512409557603043100L;
			long result = 0L;

			for(; start < len; ++start) {
				int digit = Character.digit(s.charAt(start), 10);
				if (digit < 0) {
					return null;
				}

				if (Long.compare(result ^ Long.MIN_VALUE, limit ^ Long.MIN_VALUE) > 0) {
					if (limit != 512409557603043100L || Long.compare(result ^ Long.MIN_VALUE, -7378697629483820647L) > 0) {
						return null;
					}

					limit = 1844674407370955161L;
				}

				long next = result * 10;
				result = next + (digit & 4294967295L);
				if (Long.compare(result ^ Long.MIN_VALUE, next ^ Long.MIN_VALUE) < 0) {
					return null;
				}
			}

			return new UnsignedLong(result);
		} else {
			return null;
		}
	}

	@NonNull
	public static short[][] transposeMatrix(short[][] mat) {
		// The size is read from row 0, so the matrix must be rectangular and have at least one
		// row. An m x n input gives an n x m result.
		int h = mat[0].length;
		int w = mat.length;
		short[][] matT = new short[h][w];
		for (int i = 0; i < mat.length; i++) {
			for (int j = 0; j < mat[0].length; j++) {
				matT[j][i] = mat[i][j];
			}
		}
		return matT;
	}

	public static short[][] addMatrices(@NonNull short[][] matA, @NonNull short[][] matB) {
		short[][] matC;
		if (matA.length == matB.length && matA[0].length == matB[0].length) {
			matC = new short[matA.length][matA[0].length];
			for (int i = 0; i < matA.length; i++) {
				for (int j = 0; j < matA[0].length; j++) {
					// Entries are combined with XOR, so this is addition over GF(2^8), where each
					// element is its own inverse. Both matrices must have the same shape;
					// otherwise the error is reported and null is returned.
					matC[i][j] = (short) (matA[i][j] ^ matB[i][j]);
				}
			}
		} else {
			Errors.report("Addition is not possible!");
			return null;
		}
		return matC;
	}

	public static short[][] addTranspose(@NonNull short[][] h) {
		short[][] h1tp;
		short[][] h1 = h;
		// Only square matrices are accepted. The result is H + H^T, whose diagonal is always 0
		// because each element XORed with itself is 0.
		if (h.length == h[0].length) {
			h1tp = transposeMatrix(h1);
		} else {
			Errors.report("Addition is not possible!");
			return null;
		}
		return addMatrices(h, h1tp);
	}

	public static ReflectionAccessFilter.FilterResult filterReflection(List filters) {
		// An empty list always gives ALLOW. Any element leads to the exception built by
		// nextClassCastException.
		Iterator iterator = filters.iterator();
		if (iterator.hasNext()) {
			throw StringHelper.nextClassCastException(iterator);
		} else {
			return ReflectionAccessFilter.FilterResult.ALLOW;
		}
	}

	public static short[][] multiplyMatrices(@NonNull short[][] matA, short[][] matB) {
		short[][] matC;
		if (matA[0].length == matB.length) {
			matC = new short[matA.length][matB[0].length];

			for (int i = 0; i < matA.length; ++i) {
				for (int j = 0; j < matB.length; ++j) {
					for (int k = 0; k < matB[0].length; ++k) {
						// Products come from the GF(2^8) multiplication table and are summed with
						// XOR. Entries must therefore be in 0..255 to index the table. The result
						// is rows(A) x cols(B).
						matC[i][k] = (short) (matC[i][k] ^ (short) (GfMath.MUL_TABLE[matA[i][j]][matB[j][k]] & 0xff));
					}
				}
			}
		} else {
			Errors.report("Multiplication is not possible!");
			return null;
		}
		return matC;
	}

	// multiplication of a 2D matrix with a 3D tensor, plus a 3D tensor
	public static short[][][] multiplyTensors(short[][] matA, short[][][] tensorA, short[][][] tensorC) {
		short[][][] tensorD;
		if (tensorA[0].length == tensorC[0].length
				&& tensorA[0][0].length == tensorC[0][0].length
				&& tensorA.length == matA[0].length
				&& tensorC.length == matA.length) {
			tensorD = new short[tensorC.length][tensorC[0].length][tensorC[0][0].length];

			for (int z = 0; z < tensorA[0].length; ++z) {
				for (int j = 0; j < tensorA[0][0].length; ++j) {
					for (int i = 0; i < matA.length; ++i) {
						for (int k = 0; k < matA[0].length; ++k) {
							// The result is D[i][z][j] = C[i][z][j] + the sum over k of A[i][k] *
							// T[k][z][j], all in GF(2^8). The product sum is complete before C is
							// XORed in.
							tensorD[i][z][j] = (short) (tensorD[i][z][j] ^ (short) (GfMath.MUL_TABLE[matA[i][k]][tensorA[k][z][j]] & 0xff));

						}
						tensorD[i][z][j] = (short) (tensorC[i][z][j] ^ tensorD[i][z][j]);
					}

				}
			}
		} else {
			Errors.report("Multiplication not possible!");
			return null;
		}
		return tensorD;
	}

	public static final SwitchSupplier2 sharedCache = new SwitchSupplier2(4);
