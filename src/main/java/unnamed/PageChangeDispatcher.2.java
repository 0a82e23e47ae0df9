// Library cases of PageChangeDispatcher that no app code reaches (not compiled).
// (kind 2: ViewPager2 FragmentStateAdapter's FragmentMaxLifecycleEnforcer, in onPageScrollStateChanged and onPageSelected)

            case 2:
                ((FragmentPageHelper) target).dispatchPageSelected(false);
                return;

            case 2:
                ((FragmentPageHelper) target).dispatchPageSelected(false);
                return;

// (kind 7 in onPageScrolled: ViewPager2 scroll-event relay; no app code builds kind 7)
            case 7:
                ((ScrollCallback) target).onPageScrolled(positionOffset, position);
