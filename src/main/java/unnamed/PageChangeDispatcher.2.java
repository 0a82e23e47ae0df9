// library cases of PageChangeDispatcher that no app code reaches; kept out of the build
// (kind 2: ViewPager2 FragmentStateAdapter's FragmentMaxLifecycleEnforcer, in onPageScrollStateChanged and onPageSelected)

            case 2:
                ((FragmentPageHelper) target).dispatchPageSelected(false);
                return;

            case 2:
                ((FragmentPageHelper) target).dispatchPageSelected(false);
                return;
